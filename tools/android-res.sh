#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (aapt1) for Robolectric.
#   - pins every entry of the committed R.java via a generated values/public.xml
#   - compiles app res + every unpacked AAR's res into target/resources.ap_
#   - generates R.java for each library package (not for the app: its R.java is committed)
#   - writes com/android/tools/test_config.properties for Robolectric
# Usage: tools/android-res.sh <basedir> <builddir> [main|test]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd); OUT=${2:-$BASE/target}; MODE=${3:-main}

# unpack each AAR that maven-dependency-plugin copied; put classes.jar + libs/*.jar on the class path dir
unpack_aars() { # <dir with .aar files> <unpack root> <classes dir>
  local src=$1 root=$2 classes=$3 f d
  mkdir -p "$classes"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    d=$root/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"
    # exit code 11 = "some pattern matched nothing" (e.g. an AAR without res/ or libs/)
    unzip -qq -o "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes" -x "META-INF/MANIFEST.MF" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
}
if [ "$MODE" = test ]; then
  unpack_aars "$OUT/aar-files-test" "$OUT/aar-test" "$OUT/test-classes"
  exit 0
fi
rm -rf "$OUT/aar"
unpack_aars "$OUT/aar-files" "$OUT/aar" "$OUT/classes"
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RJAVA=$BASE/src/main/java/${PKG//.//}/R.java
APPRES=$OUT/app-res
GEN=$OUT/generated-sources/aapt
rm -rf "$APPRES" "$GEN"; mkdir -p "$APPRES/values" "$GEN"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$APPRES/"

# resource names that contain '.' (styles mostly): R.java spells them with '_'
grep -rhoE '<(style|item|string|color|dimen|attr|declare-styleable)[^>]* name="[^"]*\.[^"]*"' "$APPRES" 2>/dev/null \
  | sed -E 's/.* name="([^"]*)"/\1/' | sort -u > "$OUT/dotted-names.txt" || true
# what res/ defines, as type/name: only those R.java entries are pinned (ids are always declared)
{ find "$APPRES" -mindepth 2 -type f ! -path '*/values*' | sed -E 's#.*/([a-z]+)[^/]*/([^/.]+)\.[^/]*$#\1/\2#'
  grep -rhoE '<(string|color|dimen|style|attr|declare-styleable|integer|bool)[^>]* name="[^"]*"|<item[^>]* type="[a-z]+"[^>]* name="[^"]*"' "$APPRES" 2>/dev/null \
  | sed -E 's/^<item.* type="([a-z]+)".* name="([^"]*)".*/\1\/\2/; s/^<([a-z-]+).* name="([^"]*)".*/\1\/\2/' | tr . _
} | sort -u > "$OUT/defined-res.txt" || true
# aapt1 aborts ("First type is not attr!") unless attr is type 0x01; R.java (AAPT2 layout) has attr at
# another id. Compile with attr and that type id swapped, then swap back with ResTypeSwap.java.
ATTRT=$(awk '/class attr/{f=1} f && /= *[0-9]+ *;/ {match($0,/[0-9]+ *;/); print int(substr($0,RSTART,RLENGTH)/65536)%256; exit}' "$RJAVA")
ATTRT=${ATTRT:-1}
rm -f "$OUT/undefined-res.txt"
awk -v q='"' -v swap="$ATTRT" -v undef="$OUT/undefined-res.txt" '
  BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  FILENAME==ARGV[1] { d=$0; gsub(/\./,"_",d); dotted[d]=$0; next }
  FILENAME==ARGV[2] { defined[$0]=1; next }
  /public static final class [A-Za-z_]+/ { match($0,/class [A-Za-z_]+/); t=substr($0,RSTART+6,RLENGTH-6); next }
  t!="" && t!="styleable" && /public static final int [A-Za-z0-9_]+ *= *[0-9]+ *;/ {
    match($0,/int [A-Za-z0-9_]+/); n=substr($0,RSTART+4,RLENGTH-4)
    match($0,/= *[0-9]+/); v=substr($0,RSTART,RLENGTH); gsub(/[= ]/,"",v)
    if (t!="id" && !((t "/" n) in defined)) { print t "/" n > undef; next }
    if (n in dotted) n=dotted[n]
    tid=int(v/65536)%256
    if (tid==1) v=v+(swap-1)*65536; else if (tid==swap) v=v-(swap-1)*65536
    # aapt1 checks public symbols before it reads @+id/ in layouts: declare pinned ids explicitly
    if (t=="id") printf "  <item type=%sid%s name=%s%s%s />\n", q,q, q,n,q
    printf "  <public type=%s%s%s name=%s%s%s id=%s0x%08x%s />\n", q,t,q, q,n,q, q,v,q
  }
  END { print "</resources>" }' "$OUT/dotted-names.txt" "$OUT/defined-res.txt" "$RJAVA" > "$APPRES/values/public.xml"
if [ -s "$OUT/undefined-res.txt" ]; then
  echo "android-res: $(wc -l < "$OUT/undefined-res.txt") R.java entries not in res/, not pinned (see $OUT/undefined-res.txt)"
fi
if [ ! -d "$BASE/src/main/res" ] || [ -n "${SKIP_APP_RES:-}" ]; then
  echo "android-res: no src/main/res (or SKIP_APP_RES): app ids not pinned, only library resources compiled"
  rm -rf "$APPRES"; mkdir -p "$APPRES/values"; ATTRT=1
fi

SARGS=(-S "$APPRES"); PKGS=()
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && SARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
LIBRES=(); for d in "$OUT"/aar/*/res; do [ -d "$d" ] && LIBRES+=("$d"); done
"$AAPT" dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
rm -rf "$OUT/compat-res"
COMPAT_RES="$OUT/compat-res" FW_ATTRS="$OUT/framework-attrs.txt" perl "$(dirname "$0")/aapt1-compat.pl" "${LIBRES[@]}"
SARGS+=(-S "$OUT/compat-res")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
AARGS=(); [ -d "$BASE/src/main/assets" ] && AARGS=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${SARGS[@]}" "${AARGS[@]}" \
  -F "$OUT/resources.ap_" -J "$GEN" --extra-packages "$EXTRA"

rm -f "$GEN/${PKG//.//}/R.java"   # the committed R.java is the app's R class
if [ "$ATTRT" != 1 ]; then java "$(dirname "$0")/ResTypeSwap.java" "$OUT/resources.ap_" 1 "$ATTRT" "$GEN"; fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
[ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets" >> "$OUT/test-classes/com/android/tools/test_config.properties"
echo "android-res: $(echo "${SARGS[@]}" | grep -o -- '-S' | wc -l) res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) library R packages"

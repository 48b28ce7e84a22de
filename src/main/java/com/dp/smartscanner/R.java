package com.dp.smartscanner;

public final class R {

    public static final class anim {

        public static final int anim_pop_enter_from_bottom = 2130771980;

        public static final int anim_pop_exit_to_bottom = 2130771981;

        public static final int slide_in_left = 2130772015;

        public static final int slide_in_right = 2130772016;

        public static final int slide_out_left = 2130772017;

        public static final int slide_out_right = 2130772018;

        public static final int zoom_in_fade_in = 2130772019;

        public static final int zoom_out_fade_out = 2130772020;
    }

    public static final class attr {

        public static final int autoScroll = 2130903103;

        public static final int autoScrollInterval = 2130903104;

        public static final int imageHeight = 2130903617;

        public static final int imageRes = 2130903620;

        public static final int imageWidth = 2130903622;

        public static final int redDotCircleColor = 2130904003;

        public static final int redDotTextColor = 2130904004;

        public static final int redDotTextSize = 2130904005;

        public static final int text = 2130904154;

        public static final int textColor = 2130904198;

        public static final int textMarginTop = 2130904212;

        public static final int textSize = 2130904217;
    }

    public static final class color {

        public static final int black = 2131034145;

        public static final int black_50 = 2131034146;

        public static final int black_60 = 2131034147;

        public static final int black_70 = 2131034148;

        public static final int c_009FD1 = 2131034157;

        public static final int c_00B963 = 2131034158;

        public static final int c_080d53ff = 2131034159;

        public static final int c_0D53FF = 2131034160;

        public static final int c_0d53ff = 2131034161;

        public static final int c_1 = 2131034162;

        public static final int c_157aff = 2131034163;

        public static final int c_1A009FD1 = 2131034164;

        public static final int c_1A0D53FF = 2131034165;

        public static final int c_1A24CC46 = 2131034166;

        public static final int c_1A8125FF = 2131034167;

        public static final int c_1AFF1A1A = 2131034168;

        public static final int c_1AFF20B7 = 2131034169;

        public static final int c_1AFF4F0D = 2131034170;

        public static final int c_1a999999 = 2131034171;

        public static final int c_2 = 2131034172;

        public static final int c_222121 = 2131034173;

        public static final int c_24CC46 = 2131034174;

        public static final int c_333333 = 2131034175;

        public static final int c_338f6c = 2131034176;

        public static final int c_33999999 = 2131034177;

        public static final int c_33ffffff = 2131034178;

        public static final int c_666666 = 2131034179;

        public static final int c_6B000A = 2131034180;

        public static final int c_80157AFF = 2131034181;

        public static final int c_80999999 = 2131034182;

        public static final int c_80ffffff = 2131034183;

        public static final int c_8125FF = 2131034184;

        public static final int c_999999 = 2131034185;

        public static final int c_9999999 = 2131034186;

        public static final int c_99ffffff = 2131034187;

        public static final int c_BBBBBB = 2131034188;

        public static final int c_D7EED2 = 2131034189;

        public static final int c_F5FAF7 = 2131034190;

        public static final int c_FE4F2E = 2131034191;

        public static final int c_FE4F2E_10 = 2131034192;

        public static final int c_FF1A1A = 2131034193;

        public static final int c_FF20B7 = 2131034194;

        public static final int c_FF4F0D = 2131034195;

        public static final int c_FF7300 = 2131034196;

        public static final int c_divider = 2131034197;

        public static final int c_e0e0e0 = 2131034198;

        public static final int c_e5e55d = 2131034199;

        public static final int c_eeeeee = 2131034200;

        public static final int c_f4f4f4 = 2131034201;

        public static final int c_f5f5f5 = 2131034202;

        public static final int c_f8f8f8 = 2131034203;

        public static final int c_f8f8fa = 2131034204;

        public static final int c_ff2626 = 2131034205;

        public static final int c_ff333333 = 2131034206;

        public static final int c_ff3500 = 2131034207;

        public static final int c_fff1df = 2131034208;

        public static final int c_window_background = 2131034209;

        public static final int color_333333 = 2131034216;

        public static final int export_album_bg = 2131034261;

        public static final int export_album_stork = 2131034262;

        public static final int export_download_excel_bg = 2131034263;

        public static final int export_download_excel_stork = 2131034264;

        public static final int export_long_image_bg = 2131034265;

        public static final int export_long_image_stork = 2131034266;

        public static final int export_pdf_bg = 2131034267;

        public static final int export_pdf_label = 2131034268;

        public static final int export_pdf_label_text = 2131034269;

        public static final int export_pdf_stork = 2131034270;

        public static final int export_share_excel_bg = 2131034271;

        public static final int export_share_excel_stork = 2131034272;

        public static final int export_text_bg = 2131034273;

        public static final int export_text_stork = 2131034274;

        public static final int main_blue = 2131034711;

        public static final int main_blue_1A = 2131034712;

        public static final int primaryDark = 2131034940;

        public static final int r1 = 2131034949;

        public static final int r2 = 2131034950;

        public static final int r3 = 2131034951;

        public static final int r4 = 2131034952;

        public static final int r5 = 2131034953;

        public static final int r6 = 2131034954;

        public static final int r7 = 2131034955;

        public static final int red = 2131034956;

        public static final int transparent = 2131034971;

        public static final int white = 2131034974;

        public static final int white_50 = 2131034975;

        public static final int window_background = 2131034976;
    }

    public static final class dimen {

        public static final int _sp_50 = 2131099648;

        public static final int dp_0 = 2131099793;

        public static final int dp_0_1 = 2131099794;

        public static final int dp_0_5 = 2131099795;

        public static final int dp_1 = 2131099796;

        public static final int dp_10 = 2131099797;

        public static final int dp_100 = 2131099798;

        public static final int dp_101 = 2131099799;

        public static final int dp_102 = 2131099800;

        public static final int dp_103 = 2131099801;

        public static final int dp_104 = 2131099802;

        public static final int dp_105 = 2131099803;

        public static final int dp_106 = 2131099804;

        public static final int dp_107 = 2131099805;

        public static final int dp_108 = 2131099806;

        public static final int dp_109 = 2131099807;

        public static final int dp_11 = 2131099808;

        public static final int dp_110 = 2131099809;

        public static final int dp_111 = 2131099810;

        public static final int dp_112 = 2131099811;

        public static final int dp_113 = 2131099812;

        public static final int dp_114 = 2131099813;

        public static final int dp_115 = 2131099814;

        public static final int dp_116 = 2131099815;

        public static final int dp_117 = 2131099816;

        public static final int dp_118 = 2131099817;

        public static final int dp_119 = 2131099818;

        public static final int dp_12 = 2131099819;

        public static final int dp_120 = 2131099820;

        public static final int dp_121 = 2131099821;

        public static final int dp_122 = 2131099822;

        public static final int dp_123 = 2131099823;

        public static final int dp_124 = 2131099824;

        public static final int dp_125 = 2131099825;

        public static final int dp_126 = 2131099826;

        public static final int dp_127 = 2131099827;

        public static final int dp_128 = 2131099828;

        public static final int dp_129 = 2131099829;

        public static final int dp_13 = 2131099830;

        public static final int dp_130 = 2131099831;

        public static final int dp_131 = 2131099832;

        public static final int dp_132 = 2131099833;

        public static final int dp_133 = 2131099834;

        public static final int dp_134 = 2131099835;

        public static final int dp_135 = 2131099836;

        public static final int dp_136 = 2131099837;

        public static final int dp_137 = 2131099838;

        public static final int dp_138 = 2131099839;

        public static final int dp_139 = 2131099840;

        public static final int dp_14 = 2131099841;

        public static final int dp_140 = 2131099842;

        public static final int dp_141 = 2131099843;

        public static final int dp_142 = 2131099844;

        public static final int dp_143 = 2131099845;

        public static final int dp_144 = 2131099846;

        public static final int dp_145 = 2131099847;

        public static final int dp_146 = 2131099848;

        public static final int dp_147 = 2131099849;

        public static final int dp_148 = 2131099850;

        public static final int dp_149 = 2131099851;

        public static final int dp_15 = 2131099852;

        public static final int dp_150 = 2131099853;

        public static final int dp_151 = 2131099854;

        public static final int dp_152 = 2131099855;

        public static final int dp_153 = 2131099856;

        public static final int dp_154 = 2131099857;

        public static final int dp_155 = 2131099858;

        public static final int dp_156 = 2131099859;

        public static final int dp_157 = 2131099860;

        public static final int dp_158 = 2131099861;

        public static final int dp_159 = 2131099862;

        public static final int dp_16 = 2131099863;

        public static final int dp_160 = 2131099864;

        public static final int dp_161 = 2131099865;

        public static final int dp_162 = 2131099866;

        public static final int dp_163 = 2131099867;

        public static final int dp_164 = 2131099868;

        public static final int dp_165 = 2131099869;

        public static final int dp_166 = 2131099870;

        public static final int dp_167 = 2131099871;

        public static final int dp_168 = 2131099872;

        public static final int dp_169 = 2131099873;

        public static final int dp_17 = 2131099874;

        public static final int dp_170 = 2131099875;

        public static final int dp_171 = 2131099876;

        public static final int dp_172 = 2131099877;

        public static final int dp_173 = 2131099878;

        public static final int dp_174 = 2131099879;

        public static final int dp_175 = 2131099880;

        public static final int dp_176 = 2131099881;

        public static final int dp_177 = 2131099882;

        public static final int dp_178 = 2131099883;

        public static final int dp_179 = 2131099884;

        public static final int dp_18 = 2131099885;

        public static final int dp_180 = 2131099886;

        public static final int dp_181 = 2131099887;

        public static final int dp_182 = 2131099888;

        public static final int dp_183 = 2131099889;

        public static final int dp_184 = 2131099890;

        public static final int dp_185 = 2131099891;

        public static final int dp_186 = 2131099892;

        public static final int dp_187 = 2131099893;

        public static final int dp_188 = 2131099894;

        public static final int dp_189 = 2131099895;

        public static final int dp_19 = 2131099896;

        public static final int dp_190 = 2131099897;

        public static final int dp_191 = 2131099898;

        public static final int dp_192 = 2131099899;

        public static final int dp_193 = 2131099900;

        public static final int dp_194 = 2131099901;

        public static final int dp_195 = 2131099902;

        public static final int dp_196 = 2131099903;

        public static final int dp_197 = 2131099904;

        public static final int dp_198 = 2131099905;

        public static final int dp_199 = 2131099906;

        public static final int dp_1_5 = 2131099907;

        public static final int dp_2 = 2131099908;

        public static final int dp_20 = 2131099909;

        public static final int dp_200 = 2131099910;

        public static final int dp_201 = 2131099911;

        public static final int dp_202 = 2131099912;

        public static final int dp_203 = 2131099913;

        public static final int dp_204 = 2131099914;

        public static final int dp_205 = 2131099915;

        public static final int dp_206 = 2131099916;

        public static final int dp_207 = 2131099917;

        public static final int dp_208 = 2131099918;

        public static final int dp_209 = 2131099919;

        public static final int dp_21 = 2131099920;

        public static final int dp_210 = 2131099921;

        public static final int dp_211 = 2131099922;

        public static final int dp_212 = 2131099923;

        public static final int dp_213 = 2131099924;

        public static final int dp_214 = 2131099925;

        public static final int dp_215 = 2131099926;

        public static final int dp_216 = 2131099927;

        public static final int dp_217 = 2131099928;

        public static final int dp_218 = 2131099929;

        public static final int dp_219 = 2131099930;

        public static final int dp_22 = 2131099931;

        public static final int dp_220 = 2131099932;

        public static final int dp_221 = 2131099933;

        public static final int dp_222 = 2131099934;

        public static final int dp_223 = 2131099935;

        public static final int dp_224 = 2131099936;

        public static final int dp_225 = 2131099937;

        public static final int dp_226 = 2131099938;

        public static final int dp_227 = 2131099939;

        public static final int dp_228 = 2131099940;

        public static final int dp_229 = 2131099941;

        public static final int dp_23 = 2131099942;

        public static final int dp_230 = 2131099943;

        public static final int dp_231 = 2131099944;

        public static final int dp_232 = 2131099945;

        public static final int dp_233 = 2131099946;

        public static final int dp_234 = 2131099947;

        public static final int dp_235 = 2131099948;

        public static final int dp_236 = 2131099949;

        public static final int dp_237 = 2131099950;

        public static final int dp_238 = 2131099951;

        public static final int dp_239 = 2131099952;

        public static final int dp_24 = 2131099953;

        public static final int dp_240 = 2131099954;

        public static final int dp_241 = 2131099955;

        public static final int dp_242 = 2131099956;

        public static final int dp_243 = 2131099957;

        public static final int dp_244 = 2131099958;

        public static final int dp_245 = 2131099959;

        public static final int dp_246 = 2131099960;

        public static final int dp_247 = 2131099961;

        public static final int dp_248 = 2131099962;

        public static final int dp_249 = 2131099963;

        public static final int dp_25 = 2131099964;

        public static final int dp_250 = 2131099965;

        public static final int dp_251 = 2131099966;

        public static final int dp_252 = 2131099967;

        public static final int dp_253 = 2131099968;

        public static final int dp_254 = 2131099969;

        public static final int dp_255 = 2131099970;

        public static final int dp_256 = 2131099971;

        public static final int dp_257 = 2131099972;

        public static final int dp_258 = 2131099973;

        public static final int dp_259 = 2131099974;

        public static final int dp_26 = 2131099975;

        public static final int dp_260 = 2131099976;

        public static final int dp_261 = 2131099977;

        public static final int dp_262 = 2131099978;

        public static final int dp_263 = 2131099979;

        public static final int dp_264 = 2131099980;

        public static final int dp_265 = 2131099981;

        public static final int dp_266 = 2131099982;

        public static final int dp_267 = 2131099983;

        public static final int dp_268 = 2131099984;

        public static final int dp_269 = 2131099985;

        public static final int dp_27 = 2131099986;

        public static final int dp_270 = 2131099987;

        public static final int dp_271 = 2131099988;

        public static final int dp_272 = 2131099989;

        public static final int dp_273 = 2131099990;

        public static final int dp_274 = 2131099991;

        public static final int dp_275 = 2131099992;

        public static final int dp_276 = 2131099993;

        public static final int dp_277 = 2131099994;

        public static final int dp_278 = 2131099995;

        public static final int dp_279 = 2131099996;

        public static final int dp_28 = 2131099997;

        public static final int dp_280 = 2131099998;

        public static final int dp_281 = 2131099999;

        public static final int dp_282 = 2131100000;

        public static final int dp_283 = 2131100001;

        public static final int dp_284 = 2131100002;

        public static final int dp_285 = 2131100003;

        public static final int dp_286 = 2131100004;

        public static final int dp_287 = 2131100005;

        public static final int dp_288 = 2131100006;

        public static final int dp_289 = 2131100007;

        public static final int dp_29 = 2131100008;

        public static final int dp_290 = 2131100009;

        public static final int dp_291 = 2131100010;

        public static final int dp_292 = 2131100011;

        public static final int dp_293 = 2131100012;

        public static final int dp_294 = 2131100013;

        public static final int dp_295 = 2131100014;

        public static final int dp_296 = 2131100015;

        public static final int dp_297 = 2131100016;

        public static final int dp_298 = 2131100017;

        public static final int dp_299 = 2131100018;

        public static final int dp_2_5 = 2131100019;

        public static final int dp_3 = 2131100020;

        public static final int dp_30 = 2131100021;

        public static final int dp_300 = 2131100022;

        public static final int dp_301 = 2131100023;

        public static final int dp_302 = 2131100024;

        public static final int dp_303 = 2131100025;

        public static final int dp_304 = 2131100026;

        public static final int dp_305 = 2131100027;

        public static final int dp_306 = 2131100028;

        public static final int dp_307 = 2131100029;

        public static final int dp_308 = 2131100030;

        public static final int dp_309 = 2131100031;

        public static final int dp_31 = 2131100032;

        public static final int dp_310 = 2131100033;

        public static final int dp_311 = 2131100034;

        public static final int dp_312 = 2131100035;

        public static final int dp_313 = 2131100036;

        public static final int dp_314 = 2131100037;

        public static final int dp_315 = 2131100038;

        public static final int dp_316 = 2131100039;

        public static final int dp_317 = 2131100040;

        public static final int dp_318 = 2131100041;

        public static final int dp_319 = 2131100042;

        public static final int dp_32 = 2131100043;

        public static final int dp_320 = 2131100044;

        public static final int dp_321 = 2131100045;

        public static final int dp_322 = 2131100046;

        public static final int dp_323 = 2131100047;

        public static final int dp_324 = 2131100048;

        public static final int dp_325 = 2131100049;

        public static final int dp_326 = 2131100050;

        public static final int dp_327 = 2131100051;

        public static final int dp_328 = 2131100052;

        public static final int dp_329 = 2131100053;

        public static final int dp_33 = 2131100054;

        public static final int dp_330 = 2131100055;

        public static final int dp_331 = 2131100056;

        public static final int dp_332 = 2131100057;

        public static final int dp_333 = 2131100058;

        public static final int dp_334 = 2131100059;

        public static final int dp_335 = 2131100060;

        public static final int dp_336 = 2131100061;

        public static final int dp_337 = 2131100062;

        public static final int dp_338 = 2131100063;

        public static final int dp_339 = 2131100064;

        public static final int dp_34 = 2131100065;

        public static final int dp_340 = 2131100066;

        public static final int dp_341 = 2131100067;

        public static final int dp_342 = 2131100068;

        public static final int dp_343 = 2131100069;

        public static final int dp_344 = 2131100070;

        public static final int dp_345 = 2131100071;

        public static final int dp_346 = 2131100072;

        public static final int dp_347 = 2131100073;

        public static final int dp_348 = 2131100074;

        public static final int dp_349 = 2131100075;

        public static final int dp_35 = 2131100076;

        public static final int dp_350 = 2131100077;

        public static final int dp_351 = 2131100078;

        public static final int dp_352 = 2131100079;

        public static final int dp_353 = 2131100080;

        public static final int dp_354 = 2131100081;

        public static final int dp_355 = 2131100082;

        public static final int dp_356 = 2131100083;

        public static final int dp_357 = 2131100084;

        public static final int dp_358 = 2131100085;

        public static final int dp_359 = 2131100086;

        public static final int dp_36 = 2131100087;

        public static final int dp_360 = 2131100088;

        public static final int dp_365 = 2131100089;

        public static final int dp_37 = 2131100090;

        public static final int dp_370 = 2131100091;

        public static final int dp_38 = 2131100092;

        public static final int dp_39 = 2131100093;

        public static final int dp_3_5 = 2131100094;

        public static final int dp_4 = 2131100095;

        public static final int dp_40 = 2131100096;

        public static final int dp_400 = 2131100097;

        public static final int dp_41 = 2131100098;

        public static final int dp_410 = 2131100099;

        public static final int dp_42 = 2131100100;

        public static final int dp_422 = 2131100101;

        public static final int dp_43 = 2131100102;

        public static final int dp_44 = 2131100103;

        public static final int dp_45 = 2131100104;

        public static final int dp_46 = 2131100105;

        public static final int dp_47 = 2131100106;

        public static final int dp_472 = 2131100107;

        public static final int dp_48 = 2131100108;

        public static final int dp_49 = 2131100109;

        public static final int dp_4_5 = 2131100110;

        public static final int dp_5 = 2131100111;

        public static final int dp_50 = 2131100112;

        public static final int dp_500 = 2131100113;

        public static final int dp_51 = 2131100114;

        public static final int dp_52 = 2131100115;

        public static final int dp_53 = 2131100116;

        public static final int dp_54 = 2131100117;

        public static final int dp_55 = 2131100118;

        public static final int dp_56 = 2131100119;

        public static final int dp_57 = 2131100120;

        public static final int dp_58 = 2131100121;

        public static final int dp_59 = 2131100122;

        public static final int dp_6 = 2131100123;

        public static final int dp_60 = 2131100124;

        public static final int dp_600 = 2131100125;

        public static final int dp_61 = 2131100126;

        public static final int dp_62 = 2131100127;

        public static final int dp_63 = 2131100128;

        public static final int dp_64 = 2131100129;

        public static final int dp_640 = 2131100130;

        public static final int dp_65 = 2131100131;

        public static final int dp_66 = 2131100132;

        public static final int dp_67 = 2131100133;

        public static final int dp_68 = 2131100134;

        public static final int dp_69 = 2131100135;

        public static final int dp_7 = 2131100136;

        public static final int dp_70 = 2131100137;

        public static final int dp_71 = 2131100138;

        public static final int dp_72 = 2131100139;

        public static final int dp_720 = 2131100140;

        public static final int dp_73 = 2131100141;

        public static final int dp_74 = 2131100142;

        public static final int dp_75 = 2131100143;

        public static final int dp_76 = 2131100144;

        public static final int dp_77 = 2131100145;

        public static final int dp_78 = 2131100146;

        public static final int dp_79 = 2131100147;

        public static final int dp_8 = 2131100148;

        public static final int dp_80 = 2131100149;

        public static final int dp_81 = 2131100150;

        public static final int dp_82 = 2131100151;

        public static final int dp_83 = 2131100152;

        public static final int dp_84 = 2131100153;

        public static final int dp_85 = 2131100154;

        public static final int dp_86 = 2131100155;

        public static final int dp_87 = 2131100156;

        public static final int dp_88 = 2131100157;

        public static final int dp_89 = 2131100158;

        public static final int dp_9 = 2131100159;

        public static final int dp_90 = 2131100160;

        public static final int dp_91 = 2131100161;

        public static final int dp_92 = 2131100162;

        public static final int dp_93 = 2131100163;

        public static final int dp_94 = 2131100164;

        public static final int dp_95 = 2131100165;

        public static final int dp_96 = 2131100166;

        public static final int dp_97 = 2131100167;

        public static final int dp_98 = 2131100168;

        public static final int dp_99 = 2131100169;

        public static final int dp_m_1 = 2131100170;

        public static final int dp_m_10 = 2131100171;

        public static final int dp_m_12 = 2131100172;

        public static final int dp_m_2 = 2131100173;

        public static final int dp_m_20 = 2131100174;

        public static final int dp_m_30 = 2131100175;

        public static final int dp_m_5 = 2131100176;

        public static final int dp_m_60 = 2131100177;

        public static final int dp_m_8 = 2131100178;

        public static final int sp_10 = 2131100824;

        public static final int sp_11 = 2131100825;

        public static final int sp_12 = 2131100826;

        public static final int sp_13 = 2131100827;

        public static final int sp_14 = 2131100828;

        public static final int sp_15 = 2131100829;

        public static final int sp_16 = 2131100830;

        public static final int sp_17 = 2131100831;

        public static final int sp_18 = 2131100832;

        public static final int sp_19 = 2131100833;

        public static final int sp_20 = 2131100834;

        public static final int sp_21 = 2131100835;

        public static final int sp_22 = 2131100836;

        public static final int sp_23 = 2131100837;

        public static final int sp_24 = 2131100838;

        public static final int sp_25 = 2131100839;

        public static final int sp_28 = 2131100840;

        public static final int sp_30 = 2131100841;

        public static final int sp_32 = 2131100842;

        public static final int sp_34 = 2131100843;

        public static final int sp_36 = 2131100844;

        public static final int sp_38 = 2131100845;

        public static final int sp_40 = 2131100846;

        public static final int sp_42 = 2131100847;

        public static final int sp_48 = 2131100848;

        public static final int sp_6 = 2131100849;

        public static final int sp_7 = 2131100850;

        public static final int sp_8 = 2131100851;

        public static final int sp_9 = 2131100852;
    }

    public static final class drawable {

        public static final int action = 2131165303;

        public static final int arrange_double_horizontal = 2131165304;

        public static final int arrange_double_horizontal_check = 2131165305;

        public static final int arrange_double_vertical = 2131165306;

        public static final int arrange_double_vertical_check = 2131165307;

        public static final int arrange_single = 2131165308;

        public static final int arrange_single_check = 2131165309;

        public static final int arrange_three = 2131165310;

        public static final int arrange_three_check = 2131165311;

        public static final int arrow_down = 2131165312;

        public static final int arrow_right = 2131165313;

        public static final int bank_card = 2131165328;

        public static final int bank_card_check = 2131165329;

        public static final int bg_button_blue_rounded = 2131165330;

        public static final int bg_button_gray_rounded = 2131165331;

        public static final int bg_count_object_selected = 2131165332;

        public static final int bg_dialog_rounded = 2131165333;

        public static final int business_license = 2131165342;

        public static final int business_license_check = 2131165343;

        public static final int camera_retake = 2131165344;

        public static final int cancle = 2131165345;

        public static final int close = 2131165346;

        public static final int close_icon = 2131165347;

        public static final int count_common = 2131165348;

        public static final int count_hint = 2131165349;

        public static final int count_object_name_bg = 2131165350;

        public static final int detect_anim = 2131165356;

        public static final int detect_dish = 2131165357;

        public static final int detect_general = 2131165358;

        public static final int detect_ingredient = 2131165359;

        public static final int detect_logo = 2131165360;

        public static final int detect_plant = 2131165361;

        public static final int drawable_menu_bg = 2131165362;

        public static final int driver_card = 2131165363;

        public static final int driver_card_check = 2131165364;

        public static final int export = 2131165365;

        public static final int export_album = 2131165366;

        public static final int export_download_excel = 2131165367;

        public static final int export_long_image = 2131165368;

        public static final int export_pdf = 2131165369;

        public static final int export_right_history_arrow = 2131165370;

        public static final int export_share_excel = 2131165371;

        public static final int export_text = 2131165372;

        public static final int fang_chan_book = 2131165373;

        public static final int fang_chan_book_check = 2131165374;

        public static final int finish = 2131165375;

        public static final int ga_passport = 2131165376;

        public static final int ga_passport_check = 2131165377;

        public static final int guide_bank_card = 2131165378;

        public static final int guide_business_license = 2131165379;

        public static final int guide_common = 2131165380;

        public static final int guide_driver_card = 2131165381;

        public static final int guide_fang_chan_book = 2131165382;

        public static final int guide_ga_passport = 2131165383;

        public static final int guide_hukou_book = 2131165384;

        public static final int guide_id_card = 2131165385;

        public static final int guide_marriage = 2131165386;

        public static final int guide_passport = 2131165387;

        public static final int guide_student_card = 2131165388;

        public static final int history_empty = 2131165389;

        public static final int history_empty_arrow_down = 2131165390;

        public static final int history_empty_home = 2131165391;

        public static final int history_page = 2131165392;

        public static final int history_search_empty = 2131165393;

        public static final int home_menu_animal = 2131165394;

        public static final int home_menu_bank_card = 2131165395;

        public static final int home_menu_dishes = 2131165396;

        public static final int home_menu_fruit = 2131165397;

        public static final int home_menu_hukou = 2131165398;

        public static final int home_menu_id_card = 2131165399;

        public static final int home_menu_pass_port = 2131165400;

        public static final int home_menu_plant = 2131165401;

        public static final int hukou_book = 2131165402;

        public static final int hukou_book_check = 2131165403;

        public static final int ic_album = 2131165405;

        public static final int ic_animal = 2131165406;

        public static final int ic_ant = 2131165407;

        public static final int ic_back = 2131165409;

        public static final int ic_back_black = 2131165410;

        public static final int ic_bamboo_stick = 2131165411;

        public static final int ic_bean = 2131165412;

        public static final int ic_button = 2131165413;

        public static final int ic_capsule = 2131165420;

        public static final int ic_card_board = 2131165421;

        public static final int ic_checkbox_checked = 2131165422;

        public static final int ic_checkbox_unchecked = 2131165423;

        public static final int ic_cigarette_box = 2131165424;

        public static final int ic_close_gray = 2131165427;

        public static final int ic_fabric_roll = 2131165428;

        public static final int ic_flash_auto = 2131165429;

        public static final int ic_flash_off = 2131165430;

        public static final int ic_flash_on = 2131165431;

        public static final int ic_gravel = 2131165432;

        public static final int ic_logo = 2131165434;

        public static final int ic_magnet_square = 2131165438;

        public static final int ic_mooncake = 2131165439;

        public static final int ic_nail = 2131165444;

        public static final int ic_pearl = 2131165445;

        public static final int ic_permission_camera = 2131165446;

        public static final int ic_pill = 2131165447;

        public static final int ic_pvc_pipe = 2131165448;

        public static final int ic_rock_rock = 2131165449;

        public static final int ic_round_wood = 2131165450;

        public static final int ic_screw = 2131165451;

        public static final int ic_search = 2131165452;

        public static final int ic_square_tube = 2131165454;

        public static final int ic_square_wood = 2131165455;

        public static final int ic_steel_bar = 2131165456;

        public static final int ic_steel_pipe = 2131165457;

        public static final int ic_welding_rod = 2131165458;

        public static final int icon_arrow_fold = 2131165459;

        public static final int icon_arrow_right = 2131165460;

        public static final int icon_back = 2131165461;

        public static final int icon_back_black = 2131165462;

        public static final int icon_black_back = 2131165463;

        public static final int icon_check = 2131165464;

        public static final int icon_confirm = 2131165465;

        public static final int icon_home_ar_bg = 2131165466;

        public static final int icon_home_bg = 2131165467;

        public static final int icon_home_certificate_scan_bg = 2131165468;

        public static final int icon_home_photo_all_bg = 2131165469;

        public static final int icon_home_photo_animal_bg = 2131165470;

        public static final int icon_home_photo_count_bg = 2131165471;

        public static final int icon_home_photo_food_bg = 2131165472;

        public static final int icon_home_photo_fruit_bg = 2131165473;

        public static final int icon_home_photo_plant_bg = 2131165474;

        public static final int icon_home_scan_excel_bg = 2131165475;

        public static final int icon_home_scan_file_bg = 2131165476;

        public static final int icon_home_scan_word_bg = 2131165477;

        public static final int icon_home_settings = 2131165478;

        public static final int icon_home_toolbar_left = 2131165479;

        public static final int icon_home_vip = 2131165480;

        public static final int icon_loading = 2131165481;

        public static final int icon_login_arrow_right = 2131165482;

        public static final int icon_one_key_agree_privacy = 2131165483;

        public static final int icon_onkey_close = 2131165484;

        public static final int icon_round_check = 2131165485;

        public static final int icon_round_green = 2131165486;

        public static final int icon_round_grey = 2131165487;

        public static final int icon_round_yellow = 2131165488;

        public static final int icon_setings_privacy = 2131165489;

        public static final int icon_setting_normal_user_bg = 2131165490;

        public static final int icon_settings_about = 2131165491;

        public static final int icon_settings_arrow_right = 2131165492;

        public static final int icon_settings_bg = 2131165493;

        public static final int icon_settings_default_head = 2131165494;

        public static final int icon_settings_exit = 2131165495;

        public static final int icon_settings_kf = 2131165496;

        public static final int icon_settings_user_agreement = 2131165497;

        public static final int icon_settings_vip_user_bg = 2131165498;

        public static final int icon_sms_login = 2131165499;

        public static final int icon_splash_bg = 2131165500;

        public static final int icon_subs_camera_ar_measure = 2131165501;

        public static final int icon_subs_camera_count = 2131165502;

        public static final int icon_subs_camera_document = 2131165503;

        public static final int icon_subs_camera_recognize = 2131165504;

        public static final int icon_subs_camera_table = 2131165505;

        public static final int icon_subs_carousel_1 = 2131165506;

        public static final int icon_subs_carousel_2 = 2131165507;

        public static final int icon_subs_carousel_3 = 2131165508;

        public static final int icon_subs_carousel_4 = 2131165509;

        public static final int icon_subs_carousel_5 = 2131165510;

        public static final int icon_subs_carousel_6 = 2131165511;

        public static final int icon_subs_carousel_7 = 2131165512;

        public static final int icon_subs_credentials = 2131165513;

        public static final int icon_subs_ocr = 2131165514;

        public static final int icon_subs_remove_advertisements = 2131165515;

        public static final int icon_tab_doc_selected = 2131165516;

        public static final int icon_tab_doc_un_selected = 2131165517;

        public static final int icon_tab_home_selected = 2131165518;

        public static final int icon_tab_home_un_selected = 2131165519;

        public static final int icon_tab_photo = 2131165520;

        public static final int icon_tab_settings_selected = 2131165521;

        public static final int icon_tab_settings_un_selected = 2131165522;

        public static final int icon_uncheck = 2131165523;

        public static final int icon_vip = 2131165524;

        public static final int icon_wiki_list_bg = 2131165525;

        public static final int icon_xuanz_subs_all_func = 2131165526;

        public static final int icon_xuanz_subs_commit = 2131165527;

        public static final int icon_xuanz_subs_evalute1 = 2131165528;

        public static final int icon_xuanz_subs_evalute2 = 2131165529;

        public static final int icon_xuanz_subs_evalute3 = 2131165530;

        public static final int icon_xuanz_subs_flash = 2131165531;

        public static final int icon_xuanz_subs_member_agreement_no_agree = 2131165532;

        public static final int icon_xuanz_subscribe_close = 2131165533;

        public static final int icon_xuanz_vip_countdown_money = 2131165534;

        public static final int icon_xuanz_vip_pro_selected = 2131165535;

        public static final int icon_xuanz_vip_pro_un_selected = 2131165536;

        public static final int id_card = 2131165537;

        public static final int id_card_avater = 2131165538;

        public static final int id_card_check = 2131165539;

        public static final int id_card_common = 2131165540;

        public static final int id_card_common_check = 2131165541;

        public static final int id_card_emblem = 2131165542;

        public static final int loading = 2131165543;

        public static final int marriage = 2131165555;

        public static final int marriage_check = 2131165556;

        public static final int menu_add = 2131165567;

        public static final int menu_adjust = 2131165568;

        public static final int menu_all_range = 2131165569;

        public static final int menu_arrange = 2131165570;

        public static final int menu_copy = 2131165571;

        public static final int menu_crop = 2131165572;

        public static final int menu_crop_manual = 2131165573;

        public static final int menu_delete = 2131165574;

        public static final int menu_export_image = 2131165575;

        public static final int menu_finish = 2131165576;

        public static final int menu_ocr = 2131165577;

        public static final int menu_rename = 2131165578;

        public static final int menu_replace = 2131165579;

        public static final int menu_retake = 2131165580;

        public static final int menu_rotate = 2131165581;

        public static final int menu_share = 2131165582;

        public static final int menu_sort = 2131165583;

        public static final int model_all = 2131165584;

        public static final int model_ar_measure = 2131165585;

        public static final int model_checked = 2131165586;

        public static final int model_count = 2131165587;

        public static final int model_credentials = 2131165588;

        public static final int model_document = 2131165589;

        public static final int model_ocr = 2131165590;

        public static final int model_recognize = 2131165591;

        public static final int model_table = 2131165592;

        public static final int page_next = 2131165644;

        public static final int page_pre = 2131165645;

        public static final int passport = 2131165646;

        public static final int passport_check = 2131165647;

        public static final int pdf_import = 2131165648;

        public static final int plant_0 = 2131165654;

        public static final int plant_1 = 2131165655;

        public static final int plant_10 = 2131165656;

        public static final int plant_11 = 2131165657;

        public static final int plant_12 = 2131165658;

        public static final int plant_13 = 2131165659;

        public static final int plant_14 = 2131165660;

        public static final int plant_15 = 2131165661;

        public static final int plant_16 = 2131165662;

        public static final int plant_17 = 2131165663;

        public static final int plant_18 = 2131165664;

        public static final int plant_19 = 2131165665;

        public static final int plant_2 = 2131165666;

        public static final int plant_3 = 2131165667;

        public static final int plant_4 = 2131165668;

        public static final int plant_5 = 2131165669;

        public static final int plant_6 = 2131165670;

        public static final int plant_7 = 2131165671;

        public static final int plant_8 = 2131165672;

        public static final int plant_9 = 2131165673;

        public static final int plant_thumb_0 = 2131165674;

        public static final int plant_thumb_1 = 2131165675;

        public static final int plant_thumb_10 = 2131165676;

        public static final int plant_thumb_11 = 2131165677;

        public static final int plant_thumb_12 = 2131165678;

        public static final int plant_thumb_13 = 2131165679;

        public static final int plant_thumb_14 = 2131165680;

        public static final int plant_thumb_15 = 2131165681;

        public static final int plant_thumb_16 = 2131165682;

        public static final int plant_thumb_17 = 2131165683;

        public static final int plant_thumb_18 = 2131165684;

        public static final int plant_thumb_19 = 2131165685;

        public static final int plant_thumb_2 = 2131165686;

        public static final int plant_thumb_3 = 2131165687;

        public static final int plant_thumb_4 = 2131165688;

        public static final int plant_thumb_5 = 2131165689;

        public static final int plant_thumb_6 = 2131165690;

        public static final int plant_thumb_7 = 2131165691;

        public static final int plant_thumb_8 = 2131165692;

        public static final int plant_thumb_9 = 2131165693;

        public static final int progress_dialog_bg = 2131165694;

        public static final int right_arrow = 2131165695;

        public static final int ripple_round = 2131165696;

        public static final int sa_normal_dialog_bg = 2131165697;

        public static final int selector_checkbox = 2131165700;

        public static final int selector_login_button = 2131165701;

        public static final int shape_c_white = 2131165702;

        public static final int shape_c_white_r_10 = 2131165703;

        public static final int shape_code_input_bg = 2131165704;

        public static final int shape_dialog_background = 2131165705;

        public static final int shape_exit_dialog_bg = 2131165706;

        public static final int shape_permission_banner_bg = 2131165707;

        public static final int shape_permission_btn_bg = 2131165708;

        public static final int shape_phone_input_bg = 2131165709;

        public static final int shape_r12_c_white = 2131165710;

        public static final int shape_r5_c_f4f4f4 = 2131165711;

        public static final int shape_r8_c_blue = 2131165712;

        public static final int shape_r8_c_e4e3ea = 2131165713;

        public static final int shape_rect_70_black_15 = 2131165714;

        public static final int shape_rect_black_alpha = 2131165715;

        public static final int shape_rect_black_alpha_4 = 2131165716;

        public static final int shape_rect_blue_40 = 2131165717;

        public static final int shape_rect_blue_5 = 2131165718;

        public static final int shape_rect_half_black_15 = 2131165719;

        public static final int shape_rect_half_blue_40 = 2131165720;

        public static final int shape_rect_half_eeeeee_40 = 2131165721;

        public static final int shape_rect_white_15 = 2131165722;

        public static final int shape_rect_whtie = 2131165723;

        public static final int shape_rect_whtie_18 = 2131165724;

        public static final int shape_rename_dialog_bg = 2131165725;

        public static final int shape_wiki_detail_bg = 2131165726;

        public static final int shape_wiki_detail_type_bg = 2131165727;

        public static final int small_bank_card = 2131165728;

        public static final int small_business_license = 2131165729;

        public static final int small_common = 2131165730;

        public static final int small_driver_card = 2131165731;

        public static final int small_fang_chan_book = 2131165732;

        public static final int small_ga_passport = 2131165733;

        public static final int small_hukou_book_double = 2131165734;

        public static final int small_hukou_book_single = 2131165735;

        public static final int small_id_card = 2131165736;

        public static final int small_marriage = 2131165737;

        public static final int small_passport = 2131165738;

        public static final int small_student_card = 2131165739;

        public static final int small_transitpass = 2131165740;

        public static final int student_card = 2131165741;

        public static final int student_card_check = 2131165742;

        public static final int subs_icon_back = 2131165743;

        public static final int tab_doc_icon_selector = 2131165744;

        public static final int tab_home_icon_selector = 2131165745;

        public static final int tab_settings_icon_selector = 2131165746;

        public static final int tab_text_color_selector = 2131165747;

        public static final int toolbar_rename = 2131165749;

        public static final int transitpass = 2131165752;

        public static final int transitpass_check = 2131165753;

        public static final int web_view_progressbar = 2131165754;

        public static final int xuanz_sa_c_ff5765_r2 = 2131165755;

        public static final int xuanz_shape_promotion_bg_normal = 2131165756;

        public static final int xuanz_shape_promotion_bg_selected = 2131165757;

        public static final int xuanz_shape_r21_c_157aff = 2131165758;

        public static final int xuanz_shape_r21_c_20999999 = 2131165759;

        public static final int xuanz_shape_vip_bg_bottom_normal = 2131165760;

        public static final int xuanz_shape_vip_bg_bottom_selected = 2131165761;

        public static final int xuanz_shape_vip_bg_normal = 2131165762;

        public static final int xuanz_shape_vip_bg_selected = 2131165763;

        public static final int xuanz_shape_vip_item_corner_normal = 2131165764;

        public static final int xuanz_shape_vip_item_corner_selected = 2131165765;

        public static final int xuanz_shape_vip_pay_corner_mark = 2131165766;
    }

    public static final class id {

        public static final int UI_Post = 2131230734;

        public static final int auto_carousel_viewpager = 2131230834;

        public static final int bottom_menu = 2131230843;

        public static final int btn_agree = 2131230848;

        public static final int btn_cancel = 2131230849;

        public static final int btn_copy = 2131230850;

        public static final int btn_disagree = 2131230851;

        public static final int btn_get_code = 2131230852;

        public static final int btn_logout = 2131230853;

        public static final int camera = 2131230857;

        public static final int camera_finish = 2131230858;

        public static final int cardView = 2131230861;

        public static final int card_view_image = 2131230862;

        public static final int card_view_more = 2131230863;

        public static final int cb_privacy = 2131230865;

        public static final int content_bg = 2131230894;

        public static final int count_point_view = 2131230899;

        public static final int cropPanel = 2131230902;

        public static final int cropView = 2131230903;

        public static final int divider = 2131230930;

        public static final int edit_content = 2131230945;

        public static final int et_code_1 = 2131230956;

        public static final int et_code_2 = 2131230957;

        public static final int et_code_3 = 2131230958;

        public static final int et_code_4 = 2131230959;

        public static final int et_phone_number = 2131230960;

        public static final int et_text = 2131230961;

        public static final int export = 2131230965;

        public static final int fl_ToAlipay = 2131230980;

        public static final int fl_ar = 2131230981;

        public static final int fl_ar_result = 2131230982;

        public static final int fl_back = 2131230983;

        public static final int fl_bottom = 2131230984;

        public static final int fl_cancel = 2131230985;

        public static final int fl_close = 2131230986;

        public static final int fl_corner_mark = 2131230987;

        public static final int fl_delete = 2131230988;

        public static final int fl_doc = 2131230989;

        public static final int fl_edit = 2131230990;

        public static final int fl_export = 2131230991;

        public static final int fl_finish = 2131230992;

        public static final int fl_flash = 2131230993;

        public static final int fl_home = 2131230994;

        public static final int fl_home_scan_word = 2131230995;

        public static final int fl_next = 2131230996;

        public static final int fl_object = 2131230997;

        public static final int fl_ok = 2131230998;

        public static final int fl_photo = 2131230999;

        public static final int fl_pre = 2131231000;

        public static final int fl_recount = 2131231001;

        public static final int fl_remeasure = 2131231002;

        public static final int fl_rename = 2131231003;

        public static final int fl_save_album = 2131231004;

        public static final int fl_scan_certificate = 2131231005;

        public static final int fl_scan_count = 2131231006;

        public static final int fl_scan_excel = 2131231007;

        public static final int fl_scan_file = 2131231008;

        public static final int fl_settings = 2131231009;

        public static final int fl_sms_logo = 2131231010;

        public static final int fl_start = 2131231011;

        public static final int fl_take_photo = 2131231012;

        public static final int fl_text = 2131231013;

        public static final int fl_vip = 2131231014;

        public static final int fragment_container = 2131231018;

        public static final int guideline = 2131231031;

        public static final int horizontal_picker = 2131231042;

        public static final int image_view = 2131231049;

        public static final int inc_ar_function = 2131231051;

        public static final int inc_scan_function = 2131231052;

        public static final int include_countdown_promotion = 2131231053;

        public static final int item_history = 2131231062;

        public static final int iv_album = 2131231064;

        public static final int iv_all_range = 2131231065;

        public static final int iv_ar_result = 2131231066;

        public static final int iv_back = 2131231067;

        public static final int iv_close = 2131231068;

        public static final int iv_color = 2131231069;

        public static final int iv_crop = 2131231070;

        public static final int iv_delete = 2131231071;

        public static final int iv_doc = 2131231072;

        public static final int iv_export = 2131231073;

        public static final int iv_finish = 2131231074;

        public static final int iv_first_promotion = 2131231075;

        public static final int iv_flash = 2131231076;

        public static final int iv_guide = 2131231077;

        public static final int iv_head = 2131231078;

        public static final int iv_home = 2131231079;

        public static final int iv_icon = 2131231080;

        public static final int iv_image = 2131231081;

        public static final int iv_info_1 = 2131231082;

        public static final int iv_info_2 = 2131231083;

        public static final int iv_info_3 = 2131231084;

        public static final int iv_info_4 = 2131231085;

        public static final int iv_loading = 2131231086;

        public static final int iv_login_now = 2131231087;

        public static final int iv_logo = 2131231088;

        public static final int iv_model_icon = 2131231089;

        public static final int iv_more = 2131231090;

        public static final int iv_next = 2131231091;

        public static final int iv_object = 2131231092;

        public static final int iv_photo = 2131231093;

        public static final int iv_pre = 2131231094;

        public static final int iv_preview = 2131231095;

        public static final int iv_rename = 2131231096;

        public static final int iv_rotate = 2131231097;

        public static final int iv_selected = 2131231098;

        public static final int iv_settings = 2131231099;

        public static final int iv_share = 2131231100;

        public static final int iv_sms_login = 2131231101;

        public static final int iv_subs_evaluate = 2131231102;

        public static final int iv_thumbnail = 2131231103;

        public static final int iv_to_alipay = 2131231104;

        public static final int iv_vip = 2131231105;

        public static final int ll_about = 2131231118;

        public static final int ll_album = 2131231119;

        public static final int ll_all_range = 2131231120;

        public static final int ll_bottom_bar = 2131231121;

        public static final int ll_content = 2131231122;

        public static final int ll_copy_all = 2131231123;

        public static final int ll_copy_page = 2131231124;

        public static final int ll_count = 2131231125;

        public static final int ll_count_down_content = 2131231126;

        public static final int ll_crop = 2131231127;

        public static final int ll_device_info = 2131231128;

        public static final int ll_distance = 2131231129;

        public static final int ll_exit = 2131231130;

        public static final int ll_hint = 2131231131;

        public static final int ll_icon = 2131231132;

        public static final int ll_info_1 = 2131231133;

        public static final int ll_info_2 = 2131231134;

        public static final int ll_info_3 = 2131231135;

        public static final int ll_info_4 = 2131231136;

        public static final int ll_kf = 2131231137;

        public static final int ll_login = 2131231138;

        public static final int ll_more = 2131231139;

        public static final int ll_ori_dis = 2131231140;

        public static final int ll_permission_banner = 2131231141;

        public static final int ll_phone_info = 2131231142;

        public static final int ll_privacy = 2131231143;

        public static final int ll_root = 2131231144;

        public static final int ll_root_content = 2131231145;

        public static final int ll_rotate = 2131231146;

        public static final int ll_sdk_info = 2131231147;

        public static final int ll_status_container = 2131231148;

        public static final int ll_user_agreement = 2131231149;

        public static final int ll_user_infos = 2131231150;

        public static final int ll_user_phone_number = 2131231151;

        public static final int ll_user_user_info = 2131231152;

        public static final int ll_version = 2131231153;

        public static final int ll_version_info = 2131231154;

        public static final int ll_view = 2131231155;

        public static final int ll_vip_bg = 2131231156;

        public static final int loading_view = 2131231157;

        public static final int lottie = 2131231158;

        public static final int lottie_view = 2131231160;

        public static final int menu_add = 2131231188;

        public static final int menu_bottom = 2131231189;

        public static final int menu_top = 2131231190;

        public static final int page_count = 2131231269;

        public static final int pb_loading = 2131231278;

        public static final int rcv_content = 2131231301;

        public static final int rcv_product_items = 2131231302;

        public static final int recycler = 2131231304;

        public static final int recycler_view = 2131231305;

        public static final int red_dot = 2131231306;

        public static final int rv_count_object = 2131231317;

        public static final int tableLayout = 2131231385;

        public static final int table_switch = 2131231386;

        public static final int tag_menu_type = 2131231391;

        public static final int tvTitle = 2131231435;

        public static final int tv_1 = 2131231436;

        public static final int tv_2 = 2131231437;

        public static final int tv_3 = 2131231438;

        public static final int tv_album = 2131231439;

        public static final int tv_all_range = 2131231440;

        public static final int tv_content = 2131231441;

        public static final int tv_corner = 2131231442;

        public static final int tv_corner_mark = 2131231443;

        public static final int tv_count = 2131231444;

        public static final int tv_crop = 2131231445;

        public static final int tv_current_index = 2131231446;

        public static final int tv_current_version = 2131231447;

        public static final int tv_desc = 2131231448;

        public static final int tv_device_info = 2131231449;

        public static final int tv_dialog_left = 2131231450;

        public static final int tv_dialog_msg = 2131231451;

        public static final int tv_dialog_right = 2131231452;

        public static final int tv_dialog_title = 2131231453;

        public static final int tv_distance = 2131231454;

        public static final int tv_distance_number = 2131231455;

        public static final int tv_distance_status = 2131231456;

        public static final int tv_doc = 2131231457;

        public static final int tv_export_name = 2131231458;

        public static final int tv_finish_hint = 2131231459;

        public static final int tv_free_text = 2131231460;

        public static final int tv_go_authorize = 2131231461;

        public static final int tv_hint = 2131231462;

        public static final int tv_home = 2131231463;

        public static final int tv_info_1 = 2131231464;

        public static final int tv_info_2 = 2131231465;

        public static final int tv_info_3 = 2131231466;

        public static final int tv_info_4 = 2131231467;

        public static final int tv_info_content = 2131231468;

        public static final int tv_info_name = 2131231469;

        public static final int tv_info_prompt = 2131231470;

        public static final int tv_light_status = 2131231471;

        public static final int tv_login_now = 2131231472;

        public static final int tv_message = 2131231473;

        public static final int tv_model_name = 2131231474;

        public static final int tv_name = 2131231475;

        public static final int tv_name_en = 2131231476;

        public static final int tv_object_name = 2131231477;

        public static final int tv_office_time = 2131231478;

        public static final int tv_ori_dis = 2131231479;

        public static final int tv_pay_text = 2131231480;

        public static final int tv_phone_content = 2131231481;

        public static final int tv_phone_content_prompt = 2131231482;

        public static final int tv_phone_hint = 2131231483;

        public static final int tv_phone_number = 2131231484;

        public static final int tv_price = 2131231485;

        public static final int tv_privacy_policy = 2131231486;

        public static final int tv_purpose = 2131231487;

        public static final int tv_resend = 2131231488;

        public static final int tv_rotate = 2131231489;

        public static final int tv_scenes = 2131231490;

        public static final int tv_similarity = 2131231491;

        public static final int tv_sub_title = 2131231492;

        public static final int tv_text = 2131231493;

        public static final int tv_title = 2131231494;

        public static final int tv_total = 2131231495;

        public static final int tv_unit = 2131231496;

        public static final int tv_use_ = 2131231497;

        public static final int tv_use_aim_prompt = 2131231498;

        public static final int tv_user_info = 2131231499;

        public static final int tv_user_info_phone = 2131231500;

        public static final int tv_user_info_phone_content = 2131231501;

        public static final int tv_version = 2131231502;

        public static final int v_info_1 = 2131231508;

        public static final int v_info_2 = 2131231509;

        public static final int v_info_3 = 2131231510;

        public static final int v_info_4 = 2131231511;

        public static final int v_status_bar = 2131231512;

        public static final int view_pager = 2131231515;

        public static final int viewpager_evaluate = 2131231521;

        public static final int web_view = 2131231524;
    }

    public static final class layout {

        public static final int activity_about = 2131427357;

        public static final int activity_ar_measure_distance = 2131427358;

        public static final int activity_ar_result = 2131427359;

        public static final int activity_baike = 2131427360;

        public static final int activity_count_camera = 2131427361;

        public static final int activity_detect_result = 2131427362;

        public static final int activity_document_edite = 2131427363;

        public static final int activity_fragment_holder = 2131427364;

        public static final int activity_main = 2131427365;

        public static final int activity_personal_info = 2131427366;

        public static final int activity_phone_number_info = 2131427367;

        public static final int activity_settings = 2131427368;

        public static final int activity_sms_login = 2131427369;

        public static final int activity_splash = 2131427370;

        public static final int activity_subs = 2131427371;

        public static final int activity_system_info = 2131427372;

        public static final int activity_webview = 2131427374;

        public static final int activity_wiki_list = 2131427375;

        public static final int activity_wiki_list_detail = 2131427376;

        public static final int detect_item = 2131427396;

        public static final int dialog_ar_not_support = 2131427397;

        public static final int dialog_confirm_exit = 2131427398;

        public static final int dialog_copy = 2131427399;

        public static final int dialog_count_confirm = 2131427400;

        public static final int dialog_customer_service = 2131427401;

        public static final int dialog_logout_confirmation = 2131427402;

        public static final int dialog_normal = 2131427403;

        public static final int dialog_permission_exp = 2131427404;

        public static final int dialog_privacy_agreement = 2131427405;

        public static final int dialog_rename = 2131427406;

        public static final int dialog_scan_guide = 2131427407;

        public static final int dialog_verification_code = 2131427408;

        public static final int dp_layout_login_titlebar = 2131427409;

        public static final int fragment_count_preview = 2131427410;

        public static final int fragment_crop = 2131427411;

        public static final int fragment_doc = 2131427412;

        public static final int fragment_edite_page = 2131427413;

        public static final int fragment_export = 2131427414;

        public static final int fragment_home = 2131427415;

        public static final int fragment_settings = 2131427416;

        public static final int fragment_sort_document = 2131427417;

        public static final int item_bottom_menu = 2131427420;

        public static final int item_bottom_menu_finish = 2131427421;

        public static final int item_count_object = 2131427422;

        public static final int item_credentials = 2131427423;

        public static final int item_export = 2131427424;

        public static final int item_sort = 2131427425;

        public static final int item_subs_evaluate = 2131427426;

        public static final int item_system_info = 2131427427;

        public static final int item_system_info_divider = 2131427428;

        public static final int item_wiki_list_adapter = 2131427429;

        public static final int item_wiki_list_detail_adapter = 2131427430;

        public static final int layout_auto_carousel_viewpager = 2131427431;

        public static final int layout_bottom_menu = 2131427432;

        public static final int layout_camera_finish = 2131427433;

        public static final int layout_crop_panel = 2131427434;

        public static final int layout_edite_bottom_menu = 2131427435;

        public static final int layout_home_ar_function = 2131427436;

        public static final int layout_home_scan_function = 2131427437;

        public static final int layout_home_toolbar = 2131427438;

        public static final int layout_page_count_view = 2131427439;

        public static final int layout_retake = 2131427440;

        public static final int layout_table_switch_page = 2131427441;

        public static final int layout_table_switch_page_hukou = 2131427442;

        public static final int layout_take_more = 2131427443;

        public static final int popup_window_credentials = 2131427512;

        public static final int progress_dialog = 2131427513;

        public static final int renderable_text = 2131427514;

        public static final int snake_bar_save_success = 2131427520;

        public static final int xuanz_item_huawei = 2131427525;

        public static final int xuanz_layout_huawei_vip_promotion_200 = 2131427526;
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131558400;
    }

    public static final class string {

        public static final int about = 2131755040;

        public static final int about_copyright = 2131755041;

        public static final int about_us = 2131755042;

        public static final int action_ok = 2131755043;

        public static final int adapter_phone_info = 2131755044;

        public static final int agree_and_continue = 2131755045;

        public static final int aim_avatar = 2131755046;

        public static final int aim_bank_card = 2131755047;

        public static final int aim_bank_card_back = 2131755048;

        public static final int aim_bank_card_front = 2131755049;

        public static final int aim_emblem = 2131755050;

        public static final int alipay_login = 2131755051;

        public static final int alipay_login_text_agree_privacy = 2131755052;

        public static final int almond = 2131755056;

        public static final int ampoule_bottle = 2131755057;

        public static final int animal = 2131755059;

        public static final int animal_desc = 2131755060;

        public static final int animal_title = 2131755061;

        public static final int ant = 2131755062;

        public static final int app_name = 2131755063;

        public static final int app_permissions = 2131755064;

        public static final int app_permissions_desc = 2131755065;

        public static final int app_running = 2131755066;

        public static final int app_subs_activate_now = 2131755067;

        public static final int ar_download_msg = 2131755069;

        public static final int ar_download_title = 2131755070;

        public static final int ar_downloading = 2131755071;

        public static final int ar_error_download_fail = 2131755072;

        public static final int ar_error_no_compatible = 2131755073;

        public static final int ar_error_no_install = 2131755074;

        public static final int ar_error_no_update = 2131755075;

        public static final int ar_error_test_latter = 2131755076;

        public static final int ar_error_unknow = 2131755077;

        public static final int ar_error_update_app = 2131755078;

        public static final int ar_not_ready = 2131755079;

        public static final int ar_not_supported1 = 2131755080;

        public static final int ar_not_supported2 = 2131755081;

        public static final int ar_not_supported3 = 2131755082;

        public static final int ar_ready_select_first_point = 2131755083;

        public static final int ar_save_image_failed = 2131755084;

        public static final int ar_save_image_failed_unknown = 2131755085;

        public static final int ar_tips = 2131755086;

        public static final int ar_wait_initialization = 2131755087;

        public static final int auth_failed = 2131755088;

        public static final int bamboo_stick = 2131755090;

        public static final int bean = 2131755091;

        public static final int button = 2131755098;

        public static final int c_Transit_Pass = 2131755099;

        public static final int c_Transit_Pass_double = 2131755100;

        public static final int c_Transit_Pass_single = 2131755101;

        public static final int c_bank_card = 2131755102;

        public static final int c_bank_card_back = 2131755103;

        public static final int c_bank_card_front = 2131755104;

        public static final int c_business_license = 2131755105;

        public static final int c_driver_card = 2131755106;

        public static final int c_driver_card_double = 2131755107;

        public static final int c_driver_card_single = 2131755108;

        public static final int c_fang_chan_book = 2131755109;

        public static final int c_ga_passport = 2131755110;

        public static final int c_hukou_book = 2131755111;

        public static final int c_hukou_book_double = 2131755112;

        public static final int c_hukou_book_single = 2131755113;

        public static final int c_id_card = 2131755114;

        public static final int c_id_card_back = 2131755115;

        public static final int c_id_card_common = 2131755116;

        public static final int c_id_card_front = 2131755117;

        public static final int c_marriage = 2131755118;

        public static final int c_passport = 2131755119;

        public static final int c_student_card = 2131755120;

        public static final int camera_all = 2131755128;

        public static final int camera_ar_measure = 2131755129;

        public static final int camera_count = 2131755130;

        public static final int camera_delete_hint = 2131755131;

        public static final int camera_delete_title = 2131755132;

        public static final int camera_document = 2131755133;

        public static final int camera_exit_hint = 2131755134;

        public static final int camera_exit_title = 2131755135;

        public static final int camera_ocr = 2131755136;

        public static final int camera_permission_banner_hint = 2131755137;

        public static final int camera_permission_explain = 2131755138;

        public static final int camera_permission_title = 2131755139;

        public static final int camera_recognize = 2131755140;

        public static final int camera_table = 2131755141;

        public static final int cancel = 2131755142;

        public static final int cancel_account = 2131755143;

        public static final int cancel_account_confirm = 2131755144;

        public static final int capsule = 2131755145;

        public static final int card_board = 2131755146;

        public static final int carrier_prompt = 2131755147;

        public static final int carrot_seed = 2131755148;

        public static final int category_animal = 2131755149;

        public static final int category_currency = 2131755150;

        public static final int category_dishes = 2131755151;

        public static final int category_general = 2131755152;

        public static final int category_ingredient = 2131755153;

        public static final int category_logo = 2131755154;

        public static final int category_object = 2131755155;

        public static final int category_plant = 2131755156;

        public static final int cigarette_box = 2131755160;

        public static final int colony = 2131755164;

        public static final int contact_customer_service = 2131755165;

        public static final int copy = 2131755166;

        public static final int copy_content = 2131755167;

        public static final int copy_content_all = 2131755168;

        public static final int copy_content_page = 2131755169;

        public static final int copy_emil = 2131755170;

        public static final int copy_success = 2131755171;

        public static final int copy_toast = 2131755172;

        public static final int copy_toast_content = 2131755173;

        public static final int corn_kernel = 2131755174;

        public static final int cotton_swab = 2131755175;

        public static final int count_common = 2131755176;

        public static final int count_hint = 2131755177;

        public static final int count_name_format = 2131755178;

        public static final int count_number = 2131755179;

        public static final int count_result = 2131755180;

        public static final int count_result_hint = 2131755181;

        public static final int count_title = 2131755182;

        public static final int crab_larva = 2131755183;

        public static final int credentials = 2131755184;

        public static final int credentials_name_format = 2131755185;

        public static final int crop = 2131755186;

        public static final int crop_fail = 2131755187;

        public static final int currency_desc = 2131755188;

        public static final int currency_title = 2131755189;

        public static final int current_version = 2131755190;

        public static final int customer_service = 2131755191;

        public static final int customer_service_email = 2131755192;

        public static final int data_collection = 2131755193;

        public static final int data_collection_desc = 2131755194;

        public static final int delete_failed = 2131755197;

        public static final int delete_success = 2131755198;

        public static final int detect = 2131755199;

        public static final int detect_loading = 2131755200;

        public static final int detect_result = 2131755201;

        public static final int detect_title = 2131755202;

        public static final int device_info = 2131755203;

        public static final int device_info_desc = 2131755204;

        public static final int dishes_desc = 2131755205;

        public static final int dishes_title = 2131755206;

        public static final int document_name_format = 2131755207;

        public static final int double_page = 2131755208;

        public static final int dp_copy = 2131755209;

        public static final int dp_copy_phone = 2131755210;

        public static final int dp_office_phone = 2131755211;

        public static final int dp_office_time = 2131755212;

        public static final int enable_vip = 2131755214;

        public static final int enter_correct_phone_number = 2131755215;

        public static final int exclusive_benefits_for_members = 2131755218;

        public static final int export_album = 2131755219;

        public static final int export_album_hint = 2131755220;

        public static final int export_download_excel = 2131755221;

        public static final int export_download_excel_hint = 2131755222;

        public static final int export_hint = 2131755223;

        public static final int export_long_image = 2131755224;

        public static final int export_long_image_hint = 2131755225;

        public static final int export_pdf = 2131755226;

        public static final int export_pdf_hint = 2131755227;

        public static final int export_recommend = 2131755228;

        public static final int export_save_album_hint = 2131755229;

        public static final int export_save_hint = 2131755230;

        public static final int export_share_excel = 2131755231;

        public static final int export_share_excel_hint = 2131755232;

        public static final int export_success = 2131755233;

        public static final int export_text = 2131755234;

        public static final int export_text_hint = 2131755235;

        public static final int export_title = 2131755236;

        public static final int fabric_roll = 2131755240;

        public static final int fattening_pig = 2131755241;

        public static final int finish = 2131755242;

        public static final int fishing_rod = 2131755243;

        public static final int focus_prompt = 2131755244;

        public static final int free_usage_count_info = 2131755245;

        public static final int free_usage_limit_reached = 2131755246;

        public static final int free_usage_remaining = 2131755247;

        public static final int fruit_desc = 2131755248;

        public static final int fruit_title = 2131755249;

        public static final int generic_circle = 2131755250;

        public static final int generic_hollow = 2131755251;

        public static final int generic_particle = 2131755252;

        public static final int generic_solid = 2131755253;

        public static final int generic_square = 2131755254;

        public static final int get_the_sms_verification_code = 2131755255;

        public static final int go_authorize = 2131755256;

        public static final int gravel = 2131755257;

        public static final int guide_message_count = 2131755258;

        public static final int guide_message_detect = 2131755259;

        public static final int guide_message_doc = 2131755260;

        public static final int guide_message_ocr = 2131755261;

        public static final int guide_message_table = 2131755262;

        public static final int high_precision_colony = 2131755264;

        public static final int history_empty = 2131755265;

        public static final int history_search_empty = 2131755266;

        public static final int home_animal = 2131755267;

        public static final int home_bank_card = 2131755268;

        public static final int home_dishes = 2131755269;

        public static final int home_fruit = 2131755270;

        public static final int home_hukou = 2131755271;

        public static final int home_id_card = 2131755272;

        public static final int home_passport = 2131755273;

        public static final int home_plant = 2131755274;

        public static final int identify_objects_by_taking_photos = 2131755276;

        public static final int image_count_limit = 2131755277;

        public static final int image_load_fail = 2131755278;

        public static final int image_save_fail = 2131755279;

        public static final int image_save_success = 2131755280;

        public static final int info_type = 2131755283;

        public static final int install = 2131755284;

        public static final int jade_particle = 2131755286;

        public static final int loading = 2131755288;

        public static final int loading_count = 2131755289;

        public static final int loading_failed = 2131755290;

        public static final int lobster_larva = 2131755291;

        public static final int log_in_now = 2131755292;

        public static final int log_in_to_experience_more_functions = 2131755293;

        public static final int log_in_to_xiaobai_scan_king = 2131755294;

        public static final int log_out = 2131755295;

        public static final int login_success = 2131755296;

        public static final int login_with_mobile_phone_account = 2131755297;

        public static final int logo_desc = 2131755298;

        public static final int logo_title = 2131755299;

        public static final int logout = 2131755300;

        public static final int logout_confirmation = 2131755301;

        public static final int logout_message = 2131755302;

        public static final int logout_message_vip = 2131755303;

        public static final int magnet_cylinder = 2131755377;

        public static final int magnet_square = 2131755378;

        public static final int magnet_tile = 2131755379;

        public static final int main_no_network = 2131755380;

        public static final int measure_again = 2131755403;

        public static final int measure_length = 2131755404;

        public static final int member_center = 2131755405;

        public static final int membership_is_valid_until_format = 2131755406;

        public static final int menu_add = 2131755407;

        public static final int menu_adjust = 2131755408;

        public static final int menu_all_range = 2131755409;

        public static final int menu_arrange = 2131755410;

        public static final int menu_copy = 2131755411;

        public static final int menu_copy_table = 2131755412;

        public static final int menu_crop = 2131755413;

        public static final int menu_crop_manual = 2131755414;

        public static final int menu_delete = 2131755415;

        public static final int menu_export_image = 2131755416;

        public static final int menu_ocr = 2131755417;

        public static final int menu_rename = 2131755418;

        public static final int menu_replace = 2131755419;

        public static final int menu_retake = 2131755420;

        public static final int menu_rotate = 2131755421;

        public static final int menu_share = 2131755422;

        public static final int menu_sort = 2131755423;

        public static final int mooncake = 2131755424;

        public static final int more_info = 2131755425;

        public static final int more_tools = 2131755426;

        public static final int multiple_pic = 2131755489;

        public static final int nail = 2131755490;

        public static final int network_error = 2131755492;

        public static final int network_prompt = 2131755493;

        public static final int no_currency = 2131755494;

        public static final int no_logo = 2131755495;

        public static final int no_photo_app = 2131755496;

        public static final int no_table = 2131755497;

        public static final int no_text_to_copy = 2131755498;

        public static final int not_support = 2131755500;

        public static final int nursery_pig = 2131755501;

        public static final int oaid_prompt = 2131755502;

        public static final int ocr_name_format = 2131755503;

        public static final int ocr_result_hint = 2131755504;

        public static final int open_or_save_image = 2131755505;

        public static final int open_or_save_pdf = 2131755506;

        public static final int open_or_save_xlsx = 2131755507;

        public static final int oval_tube = 2131755508;

        public static final int page_count = 2131755509;

        public static final int pay_failed = 2131755515;

        public static final int pay_failed_6001 = 2131755516;

        public static final int pay_success = 2131755517;

        public static final int pdf_error = 2131755518;

        public static final int pdf_import = 2131755519;

        public static final int pearl = 2131755520;

        public static final int permanent_member = 2131755521;

        public static final int person = 2131755529;

        public static final int personal_center = 2131755530;

        public static final int personal_info_description = 2131755531;

        public static final int personal_info_list = 2131755532;

        public static final int phone_brand = 2131755533;

        public static final int phone_info_prompt = 2131755534;

        public static final int phone_model = 2131755535;

        public static final int phone_network_type = 2131755536;

        public static final int phone_number = 2131755537;

        public static final int phone_number_cannot_be_empty = 2131755538;

        public static final int phone_number_format_error = 2131755539;

        public static final int phone_number_purpose = 2131755540;

        public static final int phone_number_scene = 2131755541;

        public static final int phone_operator = 2131755542;

        public static final int phone_os = 2131755543;

        public static final int phone_resolution = 2131755544;

        public static final int photo_album = 2131755545;

        public static final int photo_detective = 2131755546;

        public static final int photo_detective_desc = 2131755547;

        public static final int photo_loading = 2131755548;

        public static final int piglet = 2131755549;

        public static final int piglet2 = 2131755550;

        public static final int pill = 2131755551;

        public static final int plant_care_guide = 2131755552;

        public static final int plant_desc = 2131755553;

        public static final int plant_environment = 2131755554;

        public static final int plant_habit = 2131755555;

        public static final int plant_profile = 2131755556;

        public static final int plant_title = 2131755557;

        public static final int plant_value = 2131755558;

        public static final int plant_wiki = 2131755559;

        public static final int please_bind_alipay = 2131755560;

        public static final int please_go_to_app_market_update = 2131755561;

        public static final int press_back_key_again_exit_app = 2131755562;

        public static final int privacy_agree = 2131755563;

        public static final int privacy_content_1 = 2131755564;

        public static final int privacy_content_10 = 2131755565;

        public static final int privacy_content_11 = 2131755566;

        public static final int privacy_content_12 = 2131755567;

        public static final int privacy_content_2_user_agreement = 2131755568;

        public static final int privacy_content_3 = 2131755569;

        public static final int privacy_content_4_privacy = 2131755570;

        public static final int privacy_content_5 = 2131755571;

        public static final int privacy_content_6 = 2131755572;

        public static final int privacy_content_7 = 2131755573;

        public static final int privacy_content_8 = 2131755574;

        public static final int privacy_content_9 = 2131755575;

        public static final int privacy_policy = 2131755576;

        public static final int privacy_refuse = 2131755577;

        public static final int privacy_settings = 2131755578;

        public static final int privacy_settings_desc = 2131755579;

        public static final int privacy_title = 2131755580;

        public static final int purpose = 2131755581;

        public static final int pvc_pipe = 2131755582;

        public static final int quick_bind_alipay = 2131755583;

        public static final int quick_bind_alipay_content = 2131755584;

        public static final int quick_bind_alipay_title = 2131755585;

        public static final int quick_release_scaffold = 2131755586;

        public static final int recent_use = 2131755589;

        public static final int recognize_name_format = 2131755590;

        public static final int recount = 2131755591;

        public static final int red_blood_cell = 2131755592;

        public static final int remove_advertisements = 2131755593;

        public static final int rename = 2131755594;

        public static final int rename_failed = 2131755595;

        public static final int rename_success = 2131755596;

        public static final int require_camera_permission = 2131755597;

        public static final int retake_page = 2131755598;

        public static final int round_iron_stick = 2131755599;

        public static final int round_wood = 2131755600;

        public static final int save_album = 2131755601;

        public static final int save_fail = 2131755602;

        public static final int save_success = 2131755603;

        public static final int save_success_download = 2131755604;

        public static final int scaffold_diagonal = 2131755605;

        public static final int scaffold_horizontal = 2131755606;

        public static final int scaffold_vertical = 2131755607;

        public static final int scaffold_wheel = 2131755608;

        public static final int scan_continue = 2131755609;

        public static final int scanning_function = 2131755610;

        public static final int scene = 2131755611;

        public static final int screw = 2131755612;

        public static final int sdk_info_list = 2131755613;

        public static final int search = 2131755614;

        public static final int selected_text = 2131755620;

        public static final int send_failed_msg = 2131755621;

        public static final int send_verification_code_failed_msg = 2131755622;

        public static final int send_verification_code_failed_subs_msg = 2131755623;

        public static final int sending_verification_code = 2131755624;

        public static final int share_failed = 2131755625;

        public static final int share_success = 2131755626;

        public static final int sheep_aerial = 2131755627;

        public static final int similarity = 2131755630;

        public static final int single_page = 2131755631;

        public static final int single_pic = 2131755632;

        public static final int smart_select = 2131755633;

        public static final int sort_hint = 2131755634;

        public static final int square_tube = 2131755635;

        public static final int square_wood = 2131755636;

        public static final int start_photo = 2131755637;

        public static final int start_scanning = 2131755638;

        public static final int start_scanning_home = 2131755639;

        public static final int steel_bar = 2131755644;

        public static final int steel_pipe = 2131755645;

        public static final int steel_plate = 2131755646;

        public static final int storage_permission_explain = 2131755647;

        public static final int storage_permission_title = 2131755648;

        public static final int subs_continue_buy = 2131755649;

        public static final int subs_member_known = 2131755650;

        public static final int subs_unlock_instantly = 2131755651;

        public static final int subscribe_vip_power_more_desc = 2131755652;

        public static final int subscribe_vip_power_more_title = 2131755653;

        public static final int subscribe_vip_power_no_ads_desc = 2131755654;

        public static final int subscribe_vip_power_no_ads_title = 2131755655;

        public static final int subscribe_vip_power_photo_desc = 2131755656;

        public static final int subscribe_vip_power_photo_title = 2131755657;

        public static final int subscribe_vip_power_plant_desc = 2131755658;

        public static final int subscribe_vip_power_plant_title = 2131755659;

        public static final int system_info = 2131755661;

        public static final int tab_doc = 2131755663;

        public static final int tab_home = 2131755664;

        public static final int tab_settings = 2131755665;

        public static final int table_name_format = 2131755666;

        public static final int take_photo_error = 2131755667;

        public static final int tourist = 2131755671;

        public static final int update_dialog_btn = 2131755672;

        public static final int update_dialog_left_btn_force = 2131755673;

        public static final int update_dialog_msg = 2131755674;

        public static final int update_dialog_title = 2131755675;

        public static final int upgrade_to_vip_for_unlimited = 2131755676;

        public static final int user_agreement = 2131755677;

        public static final int user_info_list = 2131755678;

        public static final int verification_code_resent = 2131755679;

        public static final int verification_failed_msg = 2131755680;

        public static final int verifying = 2131755681;

        public static final int version_format = 2131755682;

        public static final int view_content = 2131755683;

        public static final int vip_subscribe_agreement = 2131755684;

        public static final int virus_sampling_tube = 2131755685;

        public static final int visitor = 2131755686;

        public static final int welding_rod = 2131755687;

        public static final int xilin_bottle = 2131755688;

        public static final int xuanz_agree_privacy_policy = 2131755689;

        public static final int xuanz_cancel = 2131755690;

        public static final int xuanz_comparison_of_member_benefits = 2131755691;

        public static final int xuanz_customer_feedback = 2131755692;

        public static final int xuanz_external_error = 2131755693;

        public static final int xuanz_huawei_new_user_privilege_discount_coupon = 2131755694;

        public static final int xuanz_huawei_subs_auto_statement_content_1 = 2131755695;

        public static final int xuanz_huawei_subs_auto_statement_content_2 = 2131755696;

        public static final int xuanz_huawei_subs_auto_statement_content_3 = 2131755697;

        public static final int xuanz_huawei_subs_auto_statement_content_4 = 2131755698;

        public static final int xuanz_huawei_subs_auto_statement_content_5 = 2131755699;

        public static final int xuanz_huawei_subs_auto_statement_content_6 = 2131755700;

        public static final int xuanz_huawei_subs_auto_statement_content_7 = 2131755701;

        public static final int xuanz_huawei_subs_auto_statement_content_8 = 2131755702;

        public static final int xuanz_huawei_subs_auto_statement_title = 2131755703;

        public static final int xuanz_load_product_failed_try_later = 2131755718;

        public static final int xuanz_membership_is_valid_until_format = 2131755704;

        public static final int xuanz_one_key_login_environmental_detection_failed = 2131755705;

        public static final int xuanz_pay_failed = 2131755706;

        public static final int xuanz_pay_failed_6001 = 2131755707;

        public static final int xuanz_pay_success = 2131755708;

        public static final int xuanz_pay_success_sign_fail = 2131755709;

        public static final int xuanz_privacy_content_8 = 2131755710;

        public static final int xuanz_privacy_content_9 = 2131755711;

        public static final int xuanz_privacy_policy_title = 2131755712;

        public static final int xuanz_pro_discount_price_every_day_1 = 2131755713;

        public static final int xuanz_pro_discount_price_every_day_2 = 2131755714;

        public static final int xuanz_vip_promotion_less_price = 2131755715;

        public static final int yl_user_info = 2131755716;

        public static final int yl_user_info_list_prompt = 2131755717;
    }

    public static final class style {

        public static final int DpSmartScanner_Splash_Theme = 2131820835;

        public static final int LightDialog = 2131820840;

        public static final int LightProgressDialog = 2131820841;

        public static final int PopupEnterFromBottom = 2131820877;

        public static final int RoundImageCornerStyle = 2131820878;

        public static final int Theme_DpSmartScanner = 2131821111;

        public static final int WrapWrap = 2131821677;

        public static final int dialog_style = 2131821683;

        public static final int tableSwitchText = 2131821684;
    }

    public static final class styleable {

        public static final int AutoCarouselViewPager_autoScroll = 0;

        public static final int AutoCarouselViewPager_autoScrollInterval = 1;

        public static final int ImageTextView_imageHeight = 0;

        public static final int ImageTextView_imageRes = 1;

        public static final int ImageTextView_imageWidth = 2;

        public static final int ImageTextView_text = 3;

        public static final int ImageTextView_textColor = 4;

        public static final int ImageTextView_textMarginTop = 5;

        public static final int ImageTextView_textSize = 6;

        public static final int RedDotView_redDotCircleColor = 0;

        public static final int RedDotView_redDotTextColor = 1;

        public static final int RedDotView_redDotTextSize = 2;

        public static final int[] autoCarouselViewPagerAttrs;

        public static final int[] imageTextViewAttrs;

        public static final int[] redDotViewAttrs;

        static {
            autoCarouselViewPagerAttrs = new int[]{2130903103, 2130903104};

            imageTextViewAttrs = new int[]{2130903617, 2130903620, 2130903622, 2130904154, 2130904198, 2130904212,
                    2130904217};

            redDotViewAttrs = new int[]{2130904003, 2130904004, 2130904005};
        }
    }

    public static final class xml {

        public static final int backup_rules = 2131951616;

        public static final int data_extraction_rules = 2131951617;

        public static final int file_paths = 2131951618;

        public static final int net_sec_cfg = 2131951619;

        public static final int result_bottom = 2131951620;

        public static final int result_top = 2131951621;
    }
}

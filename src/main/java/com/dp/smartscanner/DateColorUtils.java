/*
 * Thin static wrappers over java.time and android.graphics calls, covering localized day names,
 * month starts, short date patterns, the UTC zone and bitmap color-space choice. Each method makes
 * a single library call and keeps no state.
 */
package com.dp.smartscanner;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

public final class DateColorUtils {
   public static String fullDayName(DayOfWeek dayOfWeek, Locale locale) {
      return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
   }

   public static LocalDate localDateOfMonth(int year, int month) {
      // Always uses day 1; the month must be 1-12 or LocalDate.of throws DateTimeException.
      return LocalDate.of(year, month, 1);
   }

   public static String narrowDayName(DayOfWeek dayOfWeek, Locale locale) {
      return dayOfWeek.getDisplayName(TextStyle.NARROW, locale);
   }

   public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
      // Takes effect only when these options are later passed to a BitmapFactory decode call.
      options.inPreferredColorSpace = colorSpace;
   }

   public static ColorSpace srgbColorSpace() {
      return ColorSpace.get(ColorSpace.Named.SRGB);
   }

   public static String shortLocalizedPattern(Chronology chronology, Locale locale) {
      // A null time style asks for a date-only pattern in the short style.
      return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
   }

   public static ZoneId utcZone() {
      return ZoneId.of("UTC");
   }

   public static ZonedDateTime withFirstDayOfMonth(ZonedDateTime time) {
      // Keeps the time of day and the zone; only the day-of-month field changes.
      return time.withDayOfMonth(1);
   }
}

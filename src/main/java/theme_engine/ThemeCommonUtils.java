/*
 * Supplies time helpers and a small script command handler. invokeCommand dispatches on the
 * command name to an array lookup, a coordinate conversion, or the current time as text or as
 * digits, and returns null for any other name. Each time helper reads a fresh Calendar in the
 * default time zone.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.math.CoordinateConverter;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * 主题引擎的特殊命令
 */
public class ThemeCommonUtils implements CommandHandler {

	private static final String GET_TIME_STRING = "getTimeString";
	private static final String GET_TIME_ARRAY = "getTimeArray";
	private static final String CONVERSION_COORDINATES_SG = "conversionCoordinatesSG";
	private static final String GET_FLOAT_FROM_ARRAY = "getFloatFromArray";

	/**
	 * 数组越界返回0
	 */
	public static float safeFloatAt(float[] values, int index) {
		// Negative or too-large indices yield 0 instead of throwing; values itself must be
		// non-null.
		if (index >= 0 && index < values.length) {
			return values[index];
		}

		return 0;
	}

	public static String currentMonth() {
		// Calendar.MONTH is zero-based, so January gives "0".
		return Calendar.getInstance().get(Calendar.MONTH) + "";
	}

	public static String currentTimeText() {
		Calendar c = Calendar.getInstance();
		// Minutes and seconds are not zero-padded, and seconds follow a space rather than a colon:
		// 9:05:07 gives "9:5 7".
		return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + " " + c.get(Calendar.SECOND);
	}
	
	public static int[] currentTimeDigits() {
		Calendar c = Calendar.getInstance();

		int[] result;

		int pos = 0;

		// The tens digit is dropped for hours below 10, so the array is 5 long before 10:00 and 6
		// long after. For example, 09:41:30 gives [9,4,1,3,0] and 14:05:09 gives [1,4,0,5,0,9].
		int hourTen = c.get(Calendar.HOUR_OF_DAY) / 10;

		if (hourTen > 0) {
			result = new int[6];

			result[pos++] = hourTen;
		} else {
			result = new int[5];
		}

		result[pos++] = c.get(Calendar.HOUR_OF_DAY) - hourTen * 10;

		int minuteTen = c.get(Calendar.MINUTE) / 10;

		result[pos++] = minuteTen;
		result[pos++] = c.get(Calendar.MINUTE) - minuteTen * 10;

		int secondTen = c.get(Calendar.SECOND) / 10;

		result[pos++] = secondTen;
		result[pos++] = c.get(Calendar.SECOND) - secondTen * 10;

		return result;
	}

	public static String currentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
	}

	public static String currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR) + "";
	}

	public static String currentHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + "";
	}

	public static String currentMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE) + "";
	}

	public static String currentSecond() {
		return Calendar.getInstance().get(Calendar.SECOND) + "";
	}

	@Override
	public Value invokeCommand(String methodName, Value... params) {
		if (GET_FLOAT_FROM_ARRAY.equals(methodName)) {
			// The index arrives as a float and is truncated toward zero, so 2.9 reads element 2
			// and -0.5 reads element 0; params needs at least two entries.
			return new Value(safeFloatAt(params[0].floatArrayValue, (int) params[1].floatValue));
		} else if (CONVERSION_COORDINATES_SG.equals(methodName)) {
			return new Value(CoordinateConverter.conversionCoordinatesSG(params[0].floatValue, params[1].floatValue));
		} else if (GET_TIME_STRING.equals(methodName)) {
			return new Value(currentTimeText());
		} else if (GET_TIME_ARRAY.equals(methodName)) {
			return new Value(currentTimeDigits());
		}
		// Any command name not matched above yields null.
		return null;
	}
}

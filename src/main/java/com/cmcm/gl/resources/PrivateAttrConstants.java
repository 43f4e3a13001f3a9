/*
 * Supplies 113 public static final int constants and no methods or instance state; each field
 * holds the number spelled in its name. No two fields share a value. Together they cover every
 * number from 17956868 to 17956987 except 17956875, 17956876, 17956878, 17956884, 17956908,
 * 17956928 and 17956944. That makes those seven the only numbers in the range free for a new
 * constant without colliding with an existing one. The lines follow no numeric order, and since
 * each initializer is a literal, moving them has no effect.
 */
package com.cmcm.gl.resources;

/**
 * Android framework private attr ids. Its fields are compile-time constants, so javac writes
 * the literal number into each reading class rather than a reference to this field. A changed value
 * here therefore stays stale in callers until they are recompiled. Because the constants are
 * usable as switch case labels, any two made equal would break a switch that lists both.
 */
public final class PrivateAttrConstants {
	/**
	 * The first declared field, 17956880, is neither the lowest nor the highest value; declaration
	 * order carries no meaning anywhere in this list.
	 */
	public static final int resId17956880 = 17956880;
	public static final int resId17956905 = 17956905;
	public static final int resId17956978 = 17956978;
	public static final int resId17956882 = 17956882;
	public static final int resId17956869 = 17956869;
	public static final int resId17956899 = 17956899;
	public static final int resId17956975 = 17956975;
	public static final int resId17956919 = 17956919;
	public static final int resId17956950 = 17956950;
	public static final int resId17956961 = 17956961;
	public static final int resId17956946 = 17956946;
	public static final int resId17956937 = 17956937;
	public static final int resId17956963 = 17956963;
	public static final int resId17956911 = 17956911;
	public static final int resId17956888 = 17956888;
	public static final int resId17956894 = 17956894;
	public static final int resId17956917 = 17956917;
	public static final int resId17956974 = 17956974;
	public static final int resId17956933 = 17956933;
	public static final int resId17956948 = 17956948;
	public static final int resId17956918 = 17956918;
	public static final int resId17956965 = 17956965;
	public static final int resId17956951 = 17956951;
	public static final int resId17956914 = 17956914;
	public static final int resId17956960 = 17956960;
	public static final int resId17956931 = 17956931;
	public static final int resId17956969 = 17956969;
	public static final int resId17956976 = 17956976;
	public static final int resId17956932 = 17956932;
	public static final int resId17956962 = 17956962;
	public static final int resId17956940 = 17956940;
	public static final int resId17956942 = 17956942;
	public static final int resId17956964 = 17956964;
	public static final int resId17956923 = 17956923;
	public static final int resId17956949 = 17956949;
	public static final int resId17956938 = 17956938;
	public static final int resId17956954 = 17956954;
	public static final int resId17956870 = 17956870;
	public static final int resId17956912 = 17956912;
	public static final int resId17956922 = 17956922;
	public static final int resId17956967 = 17956967;
	public static final int resId17956886 = 17956886;
	public static final int resId17956955 = 17956955;
	/**
	 * 17956907 and 17956909 both appear in this list, but 17956908 does not; it is one of the
	 * seven unused numbers inside the range.
	 */
	public static final int resId17956907 = 17956907;
	public static final int resId17956986 = 17956986;
	public static final int resId17956897 = 17956897;
	public static final int resId17956913 = 17956913;
	public static final int resId17956890 = 17956890;
	public static final int resId17956879 = 17956879;
	public static final int resId17956972 = 17956972;
	public static final int resId17956958 = 17956958;
	/**
	 * 17956868 is the lowest value. It starts an unbroken run through 17956874, after which
	 * 17956875 and 17956876 are both unused.
	 */
	public static final int resId17956868 = 17956868;
	public static final int resId17956941 = 17956941;
	public static final int resId17956877 = 17956877;
	public static final int resId17956952 = 17956952;
	public static final int resId17956873 = 17956873;
	public static final int resId17956966 = 17956966;
	public static final int resId17956936 = 17956936;
	public static final int resId17956895 = 17956895;
	public static final int resId17956892 = 17956892;
	public static final int resId17956909 = 17956909;
	public static final int resId17956956 = 17956956;
	public static final int resId17956889 = 17956889;
	public static final int resId17956953 = 17956953;
	public static final int resId17956904 = 17956904;
	public static final int resId17956906 = 17956906;
	public static final int resId17956902 = 17956902;
	public static final int resId17956982 = 17956982;
	public static final int resId17956871 = 17956871;
	/**
	 * A static final field can never be reassigned, so each value here is fixed for the life of
	 * the program; only editing the source changes it.
	 */
	public static final int resId17956910 = 17956910;
	public static final int resId17956903 = 17956903;
	/**
	 * 17956929 sits just past a gap: 17956927 is present in this list, but 17956928 is not.
	 */
	public static final int resId17956929 = 17956929;
	public static final int resId17956977 = 17956977;
	public static final int resId17956985 = 17956985;
	public static final int resId17956891 = 17956891;
	public static final int resId17956981 = 17956981;
	public static final int resId17956924 = 17956924;
	public static final int resId17956925 = 17956925;
	public static final int resId17956934 = 17956934;
	public static final int resId17956926 = 17956926;
	public static final int resId17956970 = 17956970;
	public static final int resId17956901 = 17956901;
	public static final int resId17956920 = 17956920;
	public static final int resId17956896 = 17956896;
	public static final int resId17956979 = 17956979;
	public static final int resId17956983 = 17956983;
	public static final int resId17956971 = 17956971;
	public static final int resId17956984 = 17956984;
	public static final int resId17956898 = 17956898;
	public static final int resId17956881 = 17956881;
	public static final int resId17956939 = 17956939;
	public static final int resId17956947 = 17956947;
	public static final int resId17956915 = 17956915;
	public static final int resId17956893 = 17956893;
	public static final int resId17956900 = 17956900;
	public static final int resId17956916 = 17956916;
	public static final int resId17956930 = 17956930;
	/**
	 * 17956987 is the highest value, and every number from 17956945 up to it, 43 in all, has
	 * exactly one constant in this list.
	 */
	public static final int resId17956987 = 17956987;
	public static final int resId17956883 = 17956883;
	public static final int resId17956927 = 17956927;
	public static final int resId17956887 = 17956887;
	public static final int resId17956885 = 17956885;
	public static final int resId17956935 = 17956935;
	public static final int resId17956980 = 17956980;
	public static final int resId17956874 = 17956874;
	/**
	 * 17956943 is the last value below the unused 17956944; past that gap every number up to the
	 * top of the range is taken.
	 */
	public static final int resId17956943 = 17956943;
	public static final int resId17956957 = 17956957;
	public static final int resId17956945 = 17956945;
	public static final int resId17956968 = 17956968;
	public static final int resId17956973 = 17956973;
	public static final int resId17956872 = 17956872;
	public static final int resId17956959 = 17956959;
	/**
	 * Because a read of a constant variable is resolved at compile time, touching any of these
	 * fields never triggers this class's static initialization.
	 */
	public static final int resId17956921 = 17956921;
}

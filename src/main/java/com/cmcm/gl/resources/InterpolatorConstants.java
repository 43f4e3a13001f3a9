package com.cmcm.gl.resources;

/**
 * Android framework interpolator ids: sixteen constants covering every value from 17563648 to
 * 17563663 exactly once, with no gaps. The declaration order is not numeric.
 */
public final class InterpolatorConstants {
	public static final int interpolator17563654 = 17563654;
	public static final int interpolator17563658 = 17563658;
	public static final int interpolator17563661 = 17563661;
	public static final int interpolator17563650 = 17563650;
	public static final int interpolator17563657 = 17563657;
	public static final int interpolator17563648 = 17563648;
	public static final int interpolator17563649 = 17563649;
	public static final int interpolator17563655 = 17563655;
	public static final int interpolator17563663 = 17563663;
	public static final int interpolator17563660 = 17563660;
	public static final int interpolator17563651 = 17563651;
	public static final int interpolator17563659 = 17563659;
	public static final int interpolator17563662 = 17563662;
	public static final int interpolator17563653 = 17563653;
	public static final int interpolator17563656 = 17563656;
	public static final int interpolator17563652 = 17563652;
}

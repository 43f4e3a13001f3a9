/*
 * Declares 117 static final int constants and nothing else, so there is no state, method or call
 * order to respect, and callers read each value by name. The values cover 17694720 to 17694838
 * with only 17694726 and 17694727 absent. Apart from that gap, each number in the range has
 * exactly one field here.
 */
package com.cmcm.gl.resources;

/**
 * Holder for int constants only, read statically. Like the other constants in this package, each
 * value is copied into the classes that use it at compile time, so a changed value takes effect
 * only after those classes are recompiled.
 */
public final class IntegerConstants {
	/**
	 * Naming rule: "integer" followed by the constant's own decimal value, e.g. integer17694751 is
	 * 17694751. Keep name and value in step on any edit. Declarations are unsorted, so find a
	 * value by its name rather than by its position.
	 */
	public static final int integer17694751 = 17694751;
	/**
	 * Since each name spells out its value, two equal values would need two equal field names,
	 * which Java rejects within one class. Any switch using several of these as case labels
	 * therefore cannot get duplicate labels from this class.
	 */
	public static final int integer17694825 = 17694825;
	public static final int integer17694750 = 17694750;
	public static final int integer17694799 = 17694799;
	public static final int integer17694804 = 17694804;
	public static final int integer17694781 = 17694781;
	public static final int integer17694748 = 17694748;
	public static final int integer17694769 = 17694769;
	public static final int integer17694771 = 17694771;
	public static final int integer17694800 = 17694800;
	public static final int integer17694747 = 17694747;
	public static final int integer17694796 = 17694796;
	public static final int integer17694812 = 17694812;
	public static final int integer17694773 = 17694773;
	public static final int integer17694823 = 17694823;
	public static final int integer17694766 = 17694766;
	public static final int integer17694737 = 17694737;
	public static final int integer17694733 = 17694733;
	public static final int integer17694741 = 17694741;
	public static final int integer17694786 = 17694786;
	public static final int integer17694772 = 17694772;
	public static final int integer17694822 = 17694822;
	public static final int integer17694836 = 17694836;
	public static final int integer17694770 = 17694770;
	public static final int integer17694829 = 17694829;
	/**
	 * 17694723 is base + 3. With 17694720, 17694721, 17694722, 17694724 and 17694725 it forms the
	 * short run below the gap, which ends at 17694725 because 17694726 and 17694727 have no field.
	 */
	public static final int integer17694723 = 17694723;
	public static final int integer17694763 = 17694763;
	public static final int integer17694754 = 17694754;
	public static final int integer17694792 = 17694792;
	public static final int integer17694745 = 17694745;
	public static final int integer17694780 = 17694780;
	public static final int integer17694753 = 17694753;
	public static final int integer17694817 = 17694817;
	public static final int integer17694725 = 17694725;
	public static final int integer17694731 = 17694731;
	public static final int integer17694783 = 17694783;
	public static final int integer17694834 = 17694834;
	public static final int integer17694740 = 17694740;
	public static final int integer17694820 = 17694820;
	public static final int integer17694758 = 17694758;
	/**
	 * 17694728 is the first value after the gap. From here each number up to the maximum 17694838
	 * has a field, 111 constants in one unbroken run.
	 */
	public static final int integer17694728 = 17694728;
	public static final int integer17694793 = 17694793;
	public static final int integer17694777 = 17694777;
	public static final int integer17694813 = 17694813;
	public static final int integer17694738 = 17694738;
	public static final int integer17694809 = 17694809;
	public static final int integer17694736 = 17694736;
	public static final int integer17694761 = 17694761;
	public static final int integer17694729 = 17694729;
	public static final int integer17694768 = 17694768;
	public static final int integer17694797 = 17694797;
	public static final int integer17694744 = 17694744;
	public static final int integer17694730 = 17694730;
	public static final int integer17694814 = 17694814;
	public static final int integer17694837 = 17694837;
	public static final int integer17694798 = 17694798;
	public static final int integer17694828 = 17694828;
	public static final int integer17694803 = 17694803;
	public static final int integer17694821 = 17694821;
	public static final int integer17694742 = 17694742;
	public static final int integer17694805 = 17694805;
	public static final int integer17694755 = 17694755;
	public static final int integer17694765 = 17694765;
	public static final int integer17694735 = 17694735;
	public static final int integer17694767 = 17694767;
	public static final int integer17694819 = 17694819;
	public static final int integer17694788 = 17694788;
	public static final int integer17694794 = 17694794;
	public static final int integer17694775 = 17694775;
	public static final int integer17694782 = 17694782;
	public static final int integer17694746 = 17694746;
	public static final int integer17694787 = 17694787;
	public static final int integer17694831 = 17694831;
	public static final int integer17694807 = 17694807;
	public static final int integer17694810 = 17694810;
	public static final int integer17694732 = 17694732;
	public static final int integer17694756 = 17694756;
	public static final int integer17694784 = 17694784;
	public static final int integer17694818 = 17694818;
	public static final int integer17694779 = 17694779;
	/**
	 * Lowest value here, 17694720. The highest is 17694838, so the span holds 119 numbers, but
	 * there are only 117 declarations. At least two numbers in the span have no constant in this
	 * class.
	 */
	public static final int integer17694720 = 17694720;
	/**
	 * The base 17694720 equals 270 × 65536, or 0x010E0000 in hex, and the top 17694838 is only 118
	 * above it, or 0x010E0076. So every constant here has 270 in its upper 16 bits and differs
	 * only in the low 16 bits.
	 */
	public static final int integer17694811 = 17694811;
	public static final int integer17694722 = 17694722;
	public static final int integer17694835 = 17694835;
	public static final int integer17694802 = 17694802;
	public static final int integer17694832 = 17694832;
	public static final int integer17694816 = 17694816;
	public static final int integer17694824 = 17694824;
	public static final int integer17694808 = 17694808;
	public static final int integer17694789 = 17694789;
	public static final int integer17694749 = 17694749;
	public static final int integer17694762 = 17694762;
	public static final int integer17694764 = 17694764;
	public static final int integer17694833 = 17694833;
	public static final int integer17694801 = 17694801;
	public static final int integer17694826 = 17694826;
	public static final int integer17694759 = 17694759;
	/**
	 * An offset is found by subtracting 17694720, e.g. 17694721 − 17694720 = 1. Every offset lies
	 * in 0 to 118, and offsets 6 and 7 belong to no constant.
	 */
	public static final int integer17694721 = 17694721;
	public static final int integer17694790 = 17694790;
	public static final int integer17694785 = 17694785;
	public static final int integer17694724 = 17694724;
	public static final int integer17694739 = 17694739;
	public static final int integer17694778 = 17694778;
	/**
	 * Highest value here, 17694838. Any range check over this set should treat it as the inclusive
	 * upper limit.
	 */
	public static final int integer17694838 = 17694838;
	public static final int integer17694760 = 17694760;
	public static final int integer17694806 = 17694806;
	public static final int integer17694774 = 17694774;
	public static final int integer17694815 = 17694815;
	public static final int integer17694757 = 17694757;
	public static final int integer17694795 = 17694795;
	public static final int integer17694734 = 17694734;
	public static final int integer17694776 = 17694776;
	public static final int integer17694752 = 17694752;
	public static final int integer17694791 = 17694791;
	public static final int integer17694743 = 17694743;
	public static final int integer17694830 = 17694830;
	/**
	 * The last declaration is not the largest. The maximum sits on integer17694838 and the minimum
	 * on integer17694720, so neither limit can be read from the first or last line of the class.
	 */
	public static final int integer17694827 = 17694827;
}

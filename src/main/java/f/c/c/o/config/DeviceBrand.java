/*
 * String constants: three uppercase device brand names, a SIM marker string and two further
 * constants.
 */
package f.c.c.o.config;

public class DeviceBrand {
    public static final String EMPTY_A = "";
    public static final String EMPTY_B = "";
    public static final String BRAND_HONOR = "HONOR";
    public static final String BRAND_OPPO = "OPPO";
    public static final String BRAND_VIVO = "VIVO";
    public static final String SIM_MARKER = "@sim@";
}

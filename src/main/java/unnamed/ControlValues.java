/*
 * Immutable set of camera control values in which -1 marks a field as unset; apply passes
 * exposure, focus and flash to yh5, but only those that are set.
 */
package unnamed;

@qge
public final class ControlValues {
    public final int exposure;
    public final int focus;
    public final int flash;
    public final int zoom;
    public final int iso;
    
    /**
     * Every field is -1, so calling apply on this instance makes no calls.
     */
    public static final ControlValues UNSET = new ControlValues(-1, -1, -1, -1, -1);
    
    public ControlValues(int exposure, int focus, int flash, int zoom, int iso) {
        this.exposure = exposure;
        this.focus = focus;
        this.flash = flash;
        this.zoom = zoom;
        this.iso = iso;
    }
    
    public void apply() throws yh5.c {
        if (exposure != -1) {
            yh5.y(exposure);
        }
        if (focus != -1) {
            yh5.u(focus);
        }
        if (flash != -1) {
            yh5.v(flash);
        }
    }
}

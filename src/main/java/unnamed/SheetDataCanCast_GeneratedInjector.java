package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.web.SheetDataCanCast;

/**
 * Field injector of SheetDataCanCast, a slot of the fragment component (Components.java): Hilt_SheetDataCanCast casts the
 * generated component to it.
 */
public interface SheetDataCanCast_GeneratedInjector {
    void injectSheetDataCanCast(SheetDataCanCast sheetDataCanCast);
}

// Stand-in for the old Android support library's ContextThemeWrapper (appcompat-v7, not served here), the type the served JiaoZi player 6.x unwraps.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper(Context base) {
        super(base);
    }
}

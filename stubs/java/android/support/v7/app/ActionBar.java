// Stand-in for the old Android support library's ActionBar (appcompat-v7, not served here): the members the served JiaoZi player 6.x calls.
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void show();

    public abstract void hide();
}

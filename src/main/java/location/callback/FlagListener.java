/*
 * Callback told of a flag change with its content string and reversed state.
 */
package location.callback;

public interface FlagListener {
    void onFlagChanged(String content, boolean reversed);
}

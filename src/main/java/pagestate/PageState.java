package pagestate;

import android.view.View;

import com.brisarex.common.R;

/**
 * What a PageView shows: 1000 the content, 1001 the loading spinner, any other code a message
 * made of a custom view, or an icon and a text.
 */
public class PageState {

    public static final int CODE_CONTENT = 1000;
    public static final int CODE_LOADING = 1001;
    public static final int CODE_EMPTY = 1002;

    private final int code;
    private int iconRes;
    private int textRes;
    private CharSequence text;
    private View customView;

    private PageState(int code) {
        this.code = code;
    }

    /**
     * The state a PageView starts in: its content shown.
     */
    public static PageState getDefault() {
        return content();
    }

    public static PageState content() {
        return new PageState(CODE_CONTENT);
    }

    public static PageState loading() {
        return new PageState(CODE_LOADING);
    }

    public static PageState empty() {
        PageState state = new PageState(CODE_EMPTY);
        state.textRes = R.string.base_page_empty;
        return state;
    }

    public int getCode() {
        return code;
    }

    public View getCustomView() {
        return customView;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public CharSequence getText() {
        return text;
    }
}

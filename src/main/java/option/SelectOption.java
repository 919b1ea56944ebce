package option;

import java.util.List;

/**
 * One option of an OptionPicker column: the text shown, the value it stands for, and the options
 * of the next column that depend on it (null or empty when the column is the last one).
 */
public interface SelectOption {

    CharSequence getCharSequence();

    String getValue();

    List<? extends SelectOption> getSubs();
}

/*
 * Attaches one TextWatcher to every given field, and after any edit recomputes the button's
 * enabled state from all the fields stored on this object.
 */
package com.ralnezo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 监听多个输入框：全部有内容时按钮可点，任一为空时不可点。只在文字变化时更新按钮状态。
 */
public class SomeMonitorEditText {

    private View button;
    private EditText[] editTexts;

    public void SetMonitorEditText(View button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        // One watcher serves all fields, because update checks every field no matter which one
        // changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        // Calling SetMonitorEditText again adds another watcher to each field. Older watchers then
        // also drive the newly stored button and fields, because update reads this object's
        // fields.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
    }

    private void update() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // Whitespace-only text counts as empty; the loop stops at the first empty field.
            if (editText.getText().toString().trim().length() == 0) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }
}

// Part of the Android backend stand-in: the Input service (g). The game view's touches and keys
// go to the input processor on the main (render) thread; text input asks the user with an
// AlertDialog holding an EditText.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.badlogic.gdx.g;
import com.badlogic.gdx.j;

final class AndroidInput implements g {
    private final Activity activity;
    private j processor;

    AndroidInput(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setInputProcessor(j processor) {
        this.processor = processor;
    }

    @Override
    public j getInputProcessor() {
        return processor;
    }

    /** Touches in view pixels: down and up per pointer, drags for every pointer on a move. */
    boolean onTouch(MotionEvent event) {
        j p = processor;
        if (p == null) {
            return true;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                p.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                p.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int k = 0; k < event.getPointerCount(); k++) {
                    p.a((int) event.getX(k), (int) event.getY(k), event.getPointerId(k));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int k = 0; k < event.getPointerCount(); k++) {
                    p.b((int) event.getX(k), (int) event.getY(k), event.getPointerId(k), 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Key down (plus the typed character, if any) and key up go to the processor. Back's key up
     * is always taken, as the game handles Back itself; its key down is left to the activity's
     * onKeyDown as well.
     */
    boolean onKey(KeyEvent event) {
        j p = processor;
        int keyCode = event.getKeyCode();
        boolean handled = false;
        if (p != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                handled = p.a(keyCode);
                int unicode = event.getUnicodeChar();
                if (unicode != 0) {
                    handled |= p.a((char) unicode);
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                handled = p.b(keyCode);
            }
        }
        // Back's key up is always consumed in this stub; libGDX lets Back through unless the game
        // asks to catch it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return event.getAction() == KeyEvent.ACTION_UP;
        }
        return handled;
    }

    @Override
    public void getTextInput(b listener, String title, String text, String hint) {
        activity.runOnUiThread(() -> {
            EditText input = new EditText(activity);
            input.setSingleLine(true);
            input.setText(text);
            input.setHint(hint);
            if (text != null) {
                input.setSelection(text.length());
            }
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.a(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.b())
                    .setOnCancelListener(dialog -> listener.b())
                    .show();
        });
    }
}

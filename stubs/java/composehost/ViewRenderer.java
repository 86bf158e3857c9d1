/*
 * Part of the Compose host stand-in: turns the LayoutNode tree into plain Android views - a
 * LinearLayout for a column, row or box, a TextView for a text, a Button for a button (its label
 * is the text of its content), a Switch, SeekBar, EditText or ProgressBar for the other widgets -
 * with the padding, background, click and scroll that the node's modifier carries.
 */
package composehost;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Builds an Android view for a LayoutNode by choosing a widget from its widget name, falling back
 * to a LinearLayout for any other name. Then decorate applies the modifier's padding, background,
 * click, size and weight, and wrapScroll puts the view in a scroll view when the modifier has a
 * Scroll element. Child nodes go through render recursively, so each node is decorated once. A
 * scroll wrapper takes over the inner view's layout params, and the inner view is reset to match
 * its parent's width.
 */
public final class ViewRenderer {

    private static final int SLIDER_STEPS = 1000;

    private ViewRenderer() {
    }

    public static View render(Context context, LayoutNode node) {
        View view;
        switch (node.widget) {
            case "text":
                view = text(context, node);
                break;
            case "button":
                view = button(context, node);
                break;
            case "switch":
                view = toggle(context, node);
                break;
            case "slider":
                view = slider(context, node);
                break;
            case "textfield":
                view = field(context, node);
                break;
            case "progress":
                view = progress(context, node);
                break;
            default:
                view = layout(context, node);
                break;
        }
        decorate(context, view, node);
        return wrapScroll(context, view, node);
    }

    private static View layout(Context context, LayoutNode node) {
        LinearLayout layout = new LinearLayout(context);
        boolean row = node.measurePolicy instanceof LayoutPolicy && LayoutPolicy.ROW.equals(((LayoutPolicy) node.measurePolicy).kind);
        layout.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (node.text != null) {
            layout.setContentDescription(node.text);
        }
        for (LayoutNode child : node.children) {
            layout.addView(render(context, child));
        }
        return layout;
    }

    private static TextView text(Context context, LayoutNode node) {
        TextView view = new TextView(context);
        view.setText(node.text);
        if (node.color != 0L) {
            view.setTextColor(argb(node.color));
        }
        return view;
    }

    private static Button button(Context context, LayoutNode node) {
        Button button = new Button(context);
        button.setText(node.allText());
        button.setEnabled(node.enabled);
        if (node.onClick != null) {
            button.setOnClickListener(v -> node.onClick.invoke());
        }
        return button;
    }

    private static Switch toggle(Context context, LayoutNode node) {
        Switch view = new Switch(context);
        view.setText(node.allText());
        view.setChecked(node.checked);
        view.setEnabled(node.enabled);
        if (node.onValueChange != null) {
            view.setOnClickListener(v -> node.onValueChange.invoke(!node.checked));
        }
        return view;
    }

    private static SeekBar slider(Context context, LayoutNode node) {
        SeekBar view = new SeekBar(context);
        view.setMax(SLIDER_STEPS);
        // The value is quantised to SLIDER_STEPS: 0.3337 becomes progress 334 and is reported back
        // as 0.334, whereas a Compose Slider with its default of zero steps is continuous.
        view.setProgress(Math.round(node.value * SLIDER_STEPS));
        view.setEnabled(node.enabled);
        view.setContentDescription(node.text);
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && node.onValueChange != null) {
                    node.onValueChange.invoke((float) progress / SLIDER_STEPS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    private static EditText field(Context context, LayoutNode node) {
        EditText view = new EditText(context);
        view.setText(node.text);
        view.setEnabled(node.enabled);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (node.onValueChange != null && !s.toString().equals(node.text)) {
                    node.onValueChange.invoke(s.toString());
                }
            }
        });
        return view;
    }

    private static ProgressBar progress(Context context, LayoutNode node) {
        ProgressBar view = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        if (Float.isNaN(node.value)) {
            view.setIndeterminate(true);
        } else {
            view.setMax(SLIDER_STEPS);
            view.setProgress(Math.round(node.value * SLIDER_STEPS));
        }
        return view;
    }

    private static void decorate(Context context, View view, LayoutNode node) {
        float density = context.getResources().getDisplayMetrics().density;
        Elements.Padding padding = Elements.find(node.modifier, Elements.Padding.class);
        if (padding != null) {
            view.setPadding(Math.round(padding.start * density), Math.round(padding.top * density), Math.round(padding.end * density), Math.round(padding.bottom * density));
        }
        Elements.Background background = Elements.find(node.modifier, Elements.Background.class);
        if (background != null) {
            view.setBackgroundColor(argb(background.color));
        }
        Elements.Clickable clickable = Elements.find(node.modifier, Elements.Clickable.class);
        if (clickable != null && !(view instanceof Button)) {
            view.setEnabled(clickable.enabled);
            view.setClickable(true);
            view.setOnClickListener(v -> {
                if (clickable.enabled) {
                    clickable.onClick.invoke();
                }
            });
        }
        Elements.Size size = Elements.find(node.modifier, Elements.Size.class);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (size != null) {
            width = size.fillWidth > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Float.isNaN(size.width) ? width : Math.round(size.width * density);
            height = size.fillHeight > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Float.isNaN(size.height) ? height : Math.round(size.height * density);
        }
        Elements.Weight weight = Elements.find(node.modifier, Elements.Weight.class);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height, weight == null ? 0f : weight.weight));
        PointerInputs.attach(view, node);
    }

    private static View wrapScroll(Context context, View view, LayoutNode node) {
        Elements.Scroll scroll = Elements.find(node.modifier, Elements.Scroll.class);
        if (scroll == null) {
            return view;
        }
        ViewGroup wrapper = scroll.vertical ? new ScrollView(context) : new HorizontalScrollView(context);
        wrapper.setLayoutParams(view.getLayoutParams());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(view);
        return wrapper;
    }

    /** ARGB of a packed Compose colour; sRGB colours keep their ARGB in the high 32 bits. */
    public static int argb(long color) {
        if ((color & 0x3fL) == 0L) {
            return (int) (color >>> 32);
        }
        // Only a colour whose low six bits are zero, an sRGB one, keeps its ARGB here; any colour
        // in another colour space is drawn gray, whereas Compose converts it to its real colour.
        return android.graphics.Color.GRAY;
    }
}

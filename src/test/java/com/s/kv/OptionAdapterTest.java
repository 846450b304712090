/*
 * Checks that OptionAdapter binds each Option's label into a button and reports clicks on bound
 * rows to its listener. Options are submitted as a list, and view holders are created and bound
 * directly through the RecyclerView adapter API. Labels are also resolved against a context
 * without any view.
 */
package com.s.kv;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.s.common.TextLabel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionAdapterTest {
    @Test
    public void bindsAndClicksOptions() {
        Application context = RuntimeEnvironment.getApplication();
        List<Option> options = List.of(new Option.Application(OptionLabels.Header.INSTANCE, 0),
                new Option.Application(new OptionLabels.SelectionOption("Debit"), 1),
                new Option.Application(new OptionLabels.CardAmount("$5.00"), 2));
        OptionAdapter adapter = new OptionAdapter();
        List<Option> clicked = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        adapter.setItemClickListener(option -> {
            clicked.add(option);
            return Unit.INSTANCE;
        });
        adapter.submit(options);
        assertEquals(3, adapter.getItemCount());

        OptionAdapter.OptionViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        // Binding position 2 shows the CardAmount label with its prefix and sets the content
        // description to item_button followed by the position.
        adapter.bindViewHolder(holder, 2);
        assertEquals("Amount: $5.00", holder.getBinding().getOptionButton().getText().toString());
        assertEquals("item_button2", holder.getBinding().getOptionButton().getContentDescription());
        holder.getBinding().getOptionButton().performClick();
        assertEquals(List.of(options.get(2)), clicked);

        // The header resolves to a fixed prompt, and a selection option puts a prefix before its
        // text.
        assertEquals("Choose an option", options.get(0).getLabel().resolve(context));
        assertEquals("Option Debit", options.get(1).getLabel().resolve(context));
    }

    @Test
    public void clickOnARowWithoutPositionIsIgnored() {
        OptionAdapter adapter = new OptionAdapter();
        List<Option> clicked = new ArrayList<>();
        adapter.setItemClickListener(option -> {
            clicked.add(option);
            return Unit.INSTANCE;
        });
        adapter.submit(List.of(new Option.Application(OptionLabels.Header.INSTANCE, 0)));
        // This holder is created but never bound, so it has no adapter position, and the click is
        // dropped instead of reaching the listener.
        OptionAdapter.OptionViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        holder.getBinding().getOptionButton().performClick();
        assertEquals(List.of(), clicked);
    }
}

/*
 * Robolectric tests that build a StateHandler with a fresh SettingsList, select a layer through
 * LayerListSettings, and attach an option panel with preAttach. They then fire named events or
 * change layer settings and check the fields the panel exposes. Work that the panels do later is
 * flushed by settle, which advances the main looper's fake clock. Assertions made without settle
 * show which updates reach a panel at once. All history checks use level -2, and onDetached is
 * checked as the point where panels stop reacting to taps and config changes.
 */
package ly.img.android.pesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.StickerColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * The option panels bound to a StateHandler, reacting to the events their tables list.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionPanelsTest {
    private Application app;
    private StateHandler handler;
    private LayerListSettings layers;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a new handler, so layer selections and history never carry over between
        // tests.
        handler = new StateHandler(app, new SettingsList());
        layers = handler.getStateModel(LayerListSettings.class);
    }

    private void settle() {
        // Runs every main-looper task due within the next 100 ms of Robolectric's fake clock,
        // including delayed tasks posted by event handlers; anything delayed longer would stay
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void stickerPanelFollowsLayerEvents() {
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings();
        // With background removal supported, the expected option list is color followed by
        // background removal, and the colorize color is what the panel first shows.
        sticker.bgRemovalSupported = true;
        sticker.setColorizeColor(Color.RED);
        layers.setSelectedLayer(sticker);
        StickerOptionToolPanel panel = new StickerOptionToolPanel(handler);
        panel.preAttach(app, new View(app));
        settle();
        assertEquals(Arrays.asList(StickerOptionToolPanel.OPTION_COLOR, StickerOptionToolPanel.OPTION_BG_REMOVAL), panel.options);
        assertEquals(Color.RED, panel.shownColor);

        // The flag is cleared before its event is dispatched, so the panel reads the new value
        // when it rebuilds its options.
        sticker.bgRemovalSupported = false;
        handler.dispatchEvent("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED");
        // Removing the background and setting a solid color are expected to show as an active
        // removal and as blue replacing the red colorize color.
        sticker.setBackgroundRemoved(true);
        sticker.setSolidColor(Color.BLUE);
        settle();
        assertEquals(Collections.singletonList(StickerOptionToolPanel.OPTION_COLOR), panel.options);
        assertTrue(panel.bgRemovalActive);
        assertEquals(Color.BLUE, panel.shownColor);

        // Selecting a text layer leaves the sticker panel with no selected layer and an empty
        // option list.
        layers.setSelectedLayer(new TextLayerSettings());
        handler.dispatchEvent("LayerListSettings.SELECTED_LAYER");
        settle();
        assertNull(panel.selectedLayer);
        assertTrue(panel.options.isEmpty());

        // Detached, a config change finds no option list and leaves the panel as it is.
        panel.onDetached();
        layers.setSelectedLayer(sticker);
        handler.dispatchEvent("ImageStickerLayerSettings.CONFIG");
        settle();
        assertNull(panel.selectedLayer);
    }

    @Test
    public void toolStackChangeBringsTheStickerPanelToTheSelectedLayer() {
        layers.setSelectedLayer(new ImageStickerLayerSettings());
        StickerOptionToolPanel panel = new StickerOptionToolPanel(handler);
        panel.preAttach(app, new View(app));
        settle();

        // Only the tool-stack event is dispatched after the selection changes, so this checks that
        // this event alone moves the panel to the new layer and its green color.
        ImageStickerLayerSettings other = new ImageStickerLayerSettings();
        other.setColorizeColor(Color.GREEN);
        layers.setSelectedLayer(other);
        handler.dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED");
        settle();
        assertSame(other, panel.selectedLayer);
        assertEquals(Color.GREEN, panel.shownColor);
    }

    @Test
    public void touchEndAndToolStackChangeBothRunTheirDelayedCalls() {
        // History is checked right after attaching, and again after a touch end and a tool-stack
        // change arrive back to back; a save at level -2 is expected once both have settled.
        TextLayerSettings first = new TextLayerSettings();
        first.setText("First");
        layers.setSelectedLayer(first);
        TextOptionToolPanel panel = new TextOptionToolPanel(handler);
        panel.preAttach(app, new View(app));
        settle();
        HistoryState history = handler.getStateModel(HistoryState.class);
        assertFalse("attaching saves no edit", history.hasUndo(-2));

        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END");
        handler.dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED");
        settle();
        assertTrue(history.hasUndo(-2));

        TextLayerSettings second = new TextLayerSettings();
        second.setText("Second");
        // Only 10 ms pass between the tool-stack event and the touch end, so the second event
        // arrives while longer-delayed work from the first may still be waiting; after settling,
        // the panel must show the second layer's text.
        layers.setSelectedLayer(second);
        handler.dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END");
        settle();
        assertEquals("Second", panel.shownText);
    }

    @Test
    public void textPanelFollowsEventsAndDoubleTapOpensTextTool() {
        TextLayerSettings text = new TextLayerSettings();
        text.setText("Hello");
        layers.setSelectedLayer(text);
        TextOptionToolPanel panel = new TextOptionToolPanel(handler);
        panel.preAttach(app, new View(app));
        settle();
        assertEquals("Hello", panel.shownText);

        // No settle follows, so the text change must reach the panel synchronously.
        text.setText("Bye");
        assertEquals("Bye", panel.shownText);

        // A double tap on the layer is expected to open the text tool in UiStateMenu.
        handler.dispatchEvent("EditorShowState.LAYER_DOUBLE_TAPPED");
        settle();
        assertEquals("imgly_tool_text", handler.getStateModel(UiStateMenu.class).getCurrentToolId());

        // Clearing the selection and dispatching the layer-list event leaves the panel showing no
        // text.
        layers.setSelectedLayer(null);
        handler.dispatchEvent("LayerListSettings.LAYER_LIST");
        settle();
        assertNull(panel.shownText);
    }

    @Test
    public void textDesignPanelFollowsEventsAndDoubleTapOpensItsTool() {
        TextDesignLayerSettings design = new TextDesignLayerSettings();
        // The panel is expected to show whichever config string the layer holds.
        design.setConfig("imgly_text_design_blocks");
        layers.setSelectedLayer(design);
        TextDesignOptionToolPanel panel = new TextDesignOptionToolPanel(handler);
        panel.preAttach(app, new View(app));
        settle();
        assertEquals("imgly_text_design_blocks", panel.shownConfig);

        design.setConfig("imgly_text_design_masked");
        // There is no settle before the assertion, so the color event must refresh the shown
        // config at once, even though only the config changed.
        handler.dispatchEvent("TextDesignLayerSettings.COLOR");
        assertEquals("imgly_text_design_masked", panel.shownConfig);

        // Detached, a double tap opens nothing.
        panel.onDetached();
        handler.dispatchEvent("EditorShowState.LAYER_DOUBLE_TAPPED");
        settle();
        // The current tool id stays null, showing that the detached panel ignored the tap.
        assertNull(handler.getStateModel(UiStateMenu.class).getCurrentToolId());

        // The panel is attached again without settling first, and the double tap after it opens
        // the text design tool.
        panel.preAttach(app, new View(app));
        handler.dispatchEvent("EditorShowState.LAYER_DOUBLE_TAPPED");
        settle();
        assertEquals("imgly_tool_text_design", handler.getStateModel(UiStateMenu.class).getCurrentToolId());
    }

    @Test
    public void layoutSelectionMarksTheLayoutOfTheLayerOnConfigChange() {
        TextDesignLayerSettings design = new TextDesignLayerSettings();
        design.setConfig("imgly_text_design_blocks");
        layers.setSelectedLayer(design);
        // The panel is given two layout ids; a layer config outside this list yields no selection.
        TextDesignLayoutToolPanel panel = new TextDesignLayoutToolPanel(handler,
                Arrays.asList("imgly_text_design_blocks", "imgly_text_design_masked"));
        panel.preAttach(app, new View(app));
        // No settle is needed, because attaching already marks the layer's config.
        assertEquals("imgly_text_design_blocks", panel.selected);

        // Each setConfig is followed straight by an assertion, so the selection follows config
        // changes synchronously.
        design.setConfig("imgly_text_design_masked");
        assertEquals("imgly_text_design_masked", panel.selected);

        design.setConfig("imgly_text_design_unknown");
        assertNull(panel.selected);
    }

    @Test
    public void touchEndSavesAtLevelMinusTwoAndUndoRedoRefreshButtons() {
        layers.setSelectedLayer(new ImageStickerLayerSettings());
        StickerOptionToolPanel sticker = new StickerOptionToolPanel(handler);
        sticker.preAttach(app, new View(app));
        settle();
        // Nothing has been saved yet, so undo starts disabled.
        assertFalse(sticker.undoEnabled);

        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END");
        settle();
        HistoryState history = handler.getStateModel(HistoryState.class);
        // The save lands at level -2 only; level 0 has nothing to undo.
        assertTrue(history.hasUndo(-2));
        assertFalse(history.hasUndo(0));
        assertTrue(sticker.undoEnabled);

        // Undoing the only step disables undo and enables redo, and redoing it reverses both.
        history.undo(-2);
        settle();
        assertFalse(sticker.undoEnabled);
        assertTrue(sticker.redoEnabled);

        history.redo(-2);
        settle();
        assertTrue(sticker.undoEnabled);
        assertFalse(sticker.redoEnabled);

        // A new edit after an undo drops the state that could be redone.
        history.undo(-2);
        // The reselected-layer event is expected to record a new step, which clears redo at level
        // -2.
        handler.dispatchEvent("LayerListSettings.RESELECTED_LAYER");
        settle();
        assertFalse(history.hasRedo(-2));
    }

    /**
     * Each call makes one history step: it applies the edit, sends the touch end that saves it,
     * and settles so the save runs. Three calls therefore give three steps to undo through.
     */
    private void editAndTouchEnd(Runnable edit) {
        edit.run();
        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END");
        settle();
    }

    @Test
    public void undoAndRedoAtLevelMinusTwoGiveTheLayerValuesBack() {
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings();
        layers.setSelectedLayer(sticker);
        StickerOptionToolPanel stickerPanel = new StickerOptionToolPanel(handler);
        stickerPanel.preAttach(app, new View(app));
        settle();
        // Red, blue and green become three steps; the first undo lands on blue, the second on red,
        // and a redo returns to blue.
        for (int color : new int[] {Color.RED, Color.BLUE, Color.GREEN}) {
            editAndTouchEnd(() -> sticker.setColorizeColor(color));
        }
        HistoryState history = handler.getStateModel(HistoryState.class);
        history.undo(-2);
        settle();
        assertEquals(Color.BLUE, stickerPanel.shownColor);
        history.undo(-2);
        settle();
        assertEquals(Color.RED, stickerPanel.shownColor);
        history.redo(-2);
        settle();
        assertEquals(Color.BLUE, stickerPanel.shownColor);
        // The sticker panel is detached before the text layer is selected and edited against the
        // same history.
        stickerPanel.onDetached();

        TextLayerSettings text = new TextLayerSettings();
        layers.setSelectedLayer(text);
        TextOptionToolPanel textPanel = new TextOptionToolPanel(handler);
        textPanel.preAttach(app, new View(app));
        settle();
        for (String value : new String[] {"Red", "Blue", "Green"}) {
            editAndTouchEnd(() -> text.setText(value));
        }
        // The text panel is checked without settling, so undo and redo must reach it
        // synchronously, unlike the sticker panel above.
        history.undo(-2);
        assertEquals("Blue", textPanel.shownText);
        history.undo(-2);
        assertEquals("Red", textPanel.shownText);
        history.redo(-2);
        assertEquals("Blue", textPanel.shownText);
    }

    @Test
    public void colorPanelsCaptureTheSelectedLayerWhileAttached() {
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings();
        layers.setSelectedLayer(sticker);
        StickerColorOptionToolPanel stickerColors = new StickerColorOptionToolPanel(handler) { };
        // The text color panel returns an empty color list, so this test relies on no configured
        // text colors.
        TextColorOptionToolPanel textColors = new TextColorOptionToolPanel(handler) {
            @Override
            public ArrayList<ColorItem> getColorList() {
                return new ArrayList<>();
            }
        };
        View view = new View(app);

        // Both panels share one view. With a sticker selected, only the sticker panel captures a
        // layer, and the text panel's layer stays null.
        stickerColors.preAttach(app, view);
        textColors.preAttach(app, view);
        assertSame(sticker, stickerColors.currentStickerLayerSettings);
        assertNull(textColors.getCurrentTextLayerSettings());
        // The sticker color panel reports history level -2, the same level the other tests save
        // and undo at.
        assertEquals(-2, stickerColors.getHistoryLevel());

        UiConfigSticker config = handler.getStateModel(UiConfigSticker.class);
        ColorItem red = new ColorItem("red", Color.RED);
        // The sticker color list is fetched through its property delegate on UiConfigSticker and
        // red is appended; the panel's list is then expected to be exactly that one item.
        config.stickerColorList.getValue(config, UiConfigSticker.delegatedProperties[3]).add(red);
        assertEquals(Collections.singletonList(red), stickerColors.getColorList());

        // Detaching drops the captured layer, so the panel holds no layer reference after it
        // leaves.
        stickerColors.onDetached();
        assertNull(stickerColors.currentStickerLayerSettings);
    }
}

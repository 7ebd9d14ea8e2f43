/*
 * Unit tests of the download bridges, which turn listener callbacks into an event code plus a
 * ValueSet and expose a model's fields under integer keys. The recorder logs every event, so each
 * test checks the codes in call order and then reads values back by key.
 */
package com.bytedance.sdk.openadsdk.api.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BridgesTest {
    private final List<Integer> codes = new ArrayList<>();
    private final List<ValueSet> results = new ArrayList<>();
    /**
     * Both lists grow together, so codes.get(i) and results.get(i) describe the same event.
     */
    private final EventListener recorder = (code, result) -> {
        codes.add(code);
        results.add(result);
    };

    @Test
    public void statusCallbacksBecomeEvents() {
        DownloadShortInfo info = new DownloadShortInfo();
        info.fileName = "app.apk";
        DownloadStatusListener listener = new DownloadStatusListener(recorder);
        listener.onIdle();
        listener.onDownloadStart(new DownloadModel(), null);
        listener.onDownloadActive(info, 40);
        listener.onDownloadPaused(info, 50);
        listener.onDownloadFailed(info);
        listener.onInstalled(info);
        listener.onDownloadFinished(info);
        // The seven status callbacks map to seven consecutive codes, in the order they were
        // called.
        assertEquals(List.of(223600, 223601, 223602, 223603, 223604, 223605, 223606), codes);
        // onIdle sends its code with no values at all.
        assertNull(results.get(0));
        assertTrue(results.get(1).objectValue(223201, Object.class) instanceof DownloadModelBridge);
        assertTrue(results.get(1).objectValue(223203, Object.class) instanceof ControllerBridge);
        // The number given to onDownloadActive and onDownloadPaused comes back under the same key.
        assertEquals(40, (int) results.get(2).objectValue(223608, Integer.class));
        assertEquals(50, (int) results.get(3).objectValue(223608, Integer.class));
        // Every event from index 2 to 6 carries a short-info bridge that reports the file name set
        // above.
        for (int i = 2; i < 7; i++) {
            DownloadShortInfoBridge bridge = results.get(i).objectValue(223607, DownloadShortInfoBridge.class);
            assertEquals("app.apk", bridge.values().objectValue(223706, String.class));
        }
        // onDownloadFailed takes no number, so that key is absent.
        assertNull(results.get(4).objectValue(223608, Integer.class));

        // A subclass that skips values still sends the event, but with a null ValueSet, as index 7
        // shows.
        new DownloadStatusListener(recorder) {
            @Override
            protected boolean shouldSkipValues() {
                return true;
            }
        }.onDownloadActive(info, 1);
        assertNull(results.get(7));
    }

    @Test
    public void clicksBecomeEvents() {
        new ItemClickListener(recorder).onItemClick(new DownloadModel(), null, null);
        ButtonClickListener button = new ButtonClickListener(recorder);
        button.handleComplianceDialog(true);
        button.handleMarketFailedComplianceDialog();
        // Item click, compliance dialog and market-failure dialog each send one code, in that
        // order.
        assertEquals(List.of(223200, 223100, 223110), codes);
        assertTrue(results.get(0).objectValue(223201, Object.class) instanceof DownloadModelBridge);
        assertTrue(results.get(0).objectValue(223202, Object.class) instanceof EventConfigBridge);
        assertTrue(results.get(0).objectValue(223203, Object.class) instanceof ControllerBridge);
        // The flag passed to handleComplianceDialog is carried as a Boolean.
        assertEquals(true, results.get(1).objectValue(223101, Boolean.class));
        // The market-failure event carries no values.
        assertNull(results.get(2));
    }

    @Test
    public void modelBridgeHandsOnTheModel() {
        DownloadModel model = new DownloadModel();
        model.downloadUrl = "https://download.test/app.apk";
        model.id = 7;
        model.showToast = true;
        model.versionCode = 3;
        model.shouldDownloadWithPatchApply = true;
        DownloadModelBridge bridge = new DownloadModelBridge(model);
        // values() exposes the model's fields: each assertion below pairs a field set above with
        // the key it appears under.
        ValueSet values = bridge.values();
        assertEquals("https://download.test/app.apk", values.objectValue(223400, String.class));
        assertEquals(7L, (long) values.objectValue(223403, Long.class));
        assertEquals(true, values.objectValue(223410, Boolean.class));
        assertEquals(3, (int) values.objectValue(223422, Integer.class));
        assertEquals(true, values.objectValue(223435, Boolean.class));

        ValueSet path = com.bykv.a.a.a.a.b.create().putString(223431, "/sdcard/app.apk").build();
        // Call 223430 writes the given path into the model and returns that same model.
        assertEquals(model, bridge.call(223430, path, DownloadModel.class));
        assertEquals("/sdcard/app.apk", model.getFilePath());
        // Call 223419 turns the toast flag off; its result is not needed, so Void is asked for and
        // dropped.
        bridge.call(223419, null, Void.class);
        assertEquals(false, model.isShowToast());
        // A bridge over a null model answers the call with null instead of throwing.
        assertNull(new DownloadModelBridge(null).call(223430, path, DownloadModel.class));
    }

    @Test
    public void shortInfoBridgeFallsBackWithoutInfo() {
        // With no info, values() still answers every key with a fixed fallback: -1 for three keys,
        // an empty name, 0 and false.
        ValueSet values = new DownloadShortInfoBridge(null).values();
        assertEquals(-1L, (long) values.objectValue(223702, Long.class));
        assertEquals(-1, (int) values.objectValue(223703, Integer.class));
        assertEquals(-1L, (long) values.objectValue(223705, Long.class));
        assertEquals("", values.objectValue(223706, String.class));
        assertEquals(0, (int) values.objectValue(223707, Integer.class));
        assertEquals(false, values.objectValue(223708, Boolean.class));
    }
}

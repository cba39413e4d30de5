/*
 * Runs one of two deferred actions on an untyped target. With kind 0 it treats the target as a
 * feature registry and forwards the stored number to FeatureRegistry.h. Otherwise it treats the
 * target as the reading screen and moves it to that number. The target must match the kind, or the
 * cast throws ClassCastException.
 */
package app.mcp.factory;

import config.ExportConfig;

import io.legado.app.ui.book.read.ReadBookActivity;
import io.modelcontextprotocol.kotlin.sdk.server.FeatureRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import reader.ReadBookHelper;

import task.AutoTask;

public final class RegistryOrActivitySupplier implements Function0 {
    public final int kind;
    public final int number;
    public final Object target;

    public RegistryOrActivitySupplier(Object target, int number, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        int number = this.number;
        Object target = this.target;
        // Any non-zero kind takes the reading-screen path, so kind 1 and kind 5 behave alike.
        switch (kind) {
            case 0:
                return FeatureRegistry.h((FeatureRegistry) target, number);
            default:
                ReadBookActivity readBookActivity = (ReadBookActivity) target;
                // Static reads that make sure these classes are initialized
                int stateCode = ReadBookActivity.stateCode;
                Class targetClass = AutoTask.targetClass;
                boolean enabled = ExportConfig.enabled;
                // ReadBookHelper.prepare is called before setPosition. For a number of 12, the
                // screen receives setPosition(12) and the call yields Unit.
                ReadBookHelper.prepare();
                readBookActivity.setPosition(number);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three bulk operations on an array of DictRule entities inside a database scope. The
 * index given at construction picks which task object of the owning DictRuleBatch does the work.
 */
package app.core;

import io.legado.app.data.entities.DictRule;

import kotlin.jvm.functions.Function1;
import sqlite.ScopeReceiver;

public final class DictRuleTask implements Function1 {

    public final int index;

    public final DictRuleBatch owner;

    public final DictRule[] rules;

    public DictRuleTask(DictRuleBatch batch, DictRule[] rules, int index) {
        this.index = index;
        this.owner = batch;
        this.rules = rules;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        ScopeReceiver scope = (ScopeReceiver) value;
        DictRule[] rules = this.rules;
        DictRuleBatch batch = this.owner;
        // Index 0 goes to rulesTask and index 1 inserts through cacheTask. Any other value,
        // including negatives, falls to saveTask. Every branch returns null, so the caller gets no
        // result back.
        switch (index) {
            case 0:
                ((BookSaveTask) batch.rulesTask).handleAll(scope, rules);
                return null;
            case 1:
                ((BookCacheTask) batch.cacheTask).insertAll(scope, rules);
                return null;
            default:
                ((BookSaveTask) batch.saveTask).handleAll(scope, rules);
                return null;
        }
    }
}

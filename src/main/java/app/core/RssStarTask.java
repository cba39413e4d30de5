/*
 * Runs one bulk operation on an array of RssStar entities inside a database scope. Index 0 inserts
 * them through the owning decoder's helper task, and any other index handles them through its
 * extra task. Each call returns null.
 */
package app.core;

import io.legado.app.data.entities.RssStar;

import kotlin.jvm.functions.Function1;
import sqlite.ScopeReceiver;

public final class RssStarTask implements Function1 {

    public final int index;

    public final ImageDecoder owner;

    public final RssStar[] stars;

    /**
     * The owner must come from ImageDecoder's AppDatabase constructor, since invoke casts its
     * helper and extra to those task types.
     */
    public RssStarTask(ImageDecoder flags, RssStar[] stars, int index) {
        this.index = index;
        this.owner = flags;
        this.stars = stars;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        ScopeReceiver scope = (ScopeReceiver) value;
        RssStar[] array = this.stars;
        ImageDecoder decoder = this.owner;
        switch (index) {
            case 0:
                ((BookCacheTask) decoder.helper).insertAll(scope, array);
                return null;
            default:
                ((BookSaveTask) decoder.extra).handleAll(scope, array);
                return null;
        }
    }
}

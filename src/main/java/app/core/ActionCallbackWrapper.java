/*
 * Keeps four loosely typed fields whose meaning depends on the constructor. From a Context and an
 * ActionMode.Callback, it forwards create, prepare, click and destroy events to that callback, and
 * it reuses one wrapper for each mode and one for each menu. From an AppDatabase, it runs
 * book-group reads. From a c1.m, the methods A, l, x and t apply the object for each index i to
 * component i and cache the result vectors in the spare fields. contains walks a chain of
 * instances linked through activityCallback.
 */
package app.core;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookGroup;

import java.util.ArrayList;

public final class ActionCallbackWrapper implements c1.k0_2, o.a_2 {
    /**
     * The Context for action modes, the key in contains, or the vector that l caches.
     */
    public Object context;
    /**
     * The callback, the database, the per-index c1.m, or the parent node in contains.
     */
    public final Object activityCallback;
    /**
     * The list of mode wrappers, or the vector that x caches.
     */
    public Object actionModes;
    /**
     * The menu-to-wrapper map, or the vector that A caches.
     */
    public Object menus;

    public ActionCallbackWrapper(AppDatabase activityCallback) {
        this.activityCallback = activityCallback;
        this.context = new InsertAdapter(2);
        this.actionModes = new DeleteOrUpdateAdapter(3);
        this.menus = new DeleteOrUpdateAdapter(4);
    }

    @Override
    public c1.n_2 A(c1.n_2 start, c1.n_2 end, c1.n_2 velocity) {
        // The result vector is made once from velocity.i(), so every call returns the same object,
        // overwritten in place.
        c1.n_2 endVelocity = (c1.n_2) menus;
        if (endVelocity == null) {
            endVelocity = velocity.i();
            menus = endVelocity;
        }
        int size = endVelocity.h();
        // Component i comes from the object at index i, and the count comes from the cached
        // vector.
        for (int i = 0; i < size; i++) {
            ((c1.n_2) menus).k(((c1.m) activityCallback).get(i).b(start.f(i), end.f(i), velocity.f(i)), i);
        }
        return (c1.n_2) menus;
    }

    public kotlinx.coroutines.flow.Flow flowAll() {
        return p9.a_2.g((u8.t_2) activityCallback, new String[]{"book_groups"}, new QueryBlock(7));
    }

    /**
     * Matches wrappers by identity of field b and skips null slots; if none matches, it appends a
     * new one. Nothing here removes entries, so the create, prepare, click and destroy calls for
     * one mode share a single wrapper.
     */
    public o.f_2 getActionModeWrapper(o.b_2 mode) {
        ArrayList actionModes = (ArrayList) this.actionModes;
        int count = actionModes.size();

        for (int i = 0; i < count; i++) {
            o.f_2 wrapper = (o.f_2) actionModes.get(i);
            if (wrapper != null && wrapper.b == mode) {
                return wrapper;
            }
        }

        o.f_2 wrapper = new o.f_2((Context) context, mode);
        actionModes.add(wrapper);
        return wrapper;
    }

    /** The database of the group DAO, as app/legado/tasks/ExploreTask runs its blocks on it. */
    public Object getHandle() {
        return activityCallback;
    }

    /** getGroup as app/legado/tasks/ExploreTask calls it. */
    public BookGroup getBookGroup(long id) {
        return getGroup(id);
    }

    public BookGroup getGroup(long id) {
        // The selector picks the query that IdQueryBlock runs: 1 here and 2 in getNames.
        return (BookGroup) ie.a_2.s((u8.t_2) activityCallback, true, false, new IdQueryBlock(id, 1));
    }

    /** The names of the book groups in the group bit mask id, in group order. */
    @SuppressWarnings("unchecked")
    public java.util.List<String> getNames(long id) {
        return (java.util.List<String>) ie.a_2.s((u8.t_2) activityCallback, true, false, new IdQueryBlock(id, 2));
    }

    // 当前节点或任一上级节点与 key 相等时返回 true
    public boolean contains(sq.f_2 key) {
        // A null parent ends the climb with false. Example: in a chain A to B, with key equal only
        // to B's context, A fails, B matches, and true comes back.
        if (!((sq.f_2) context).equals(key)) {
            ActionCallbackWrapper parent = (ActionCallbackWrapper) this.activityCallback;
            if (parent != null ? !parent.contains(key) : true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean g(o.b_2 mode, MenuBuilder builder) {
        ActionMode.Callback callback = (ActionMode.Callback) activityCallback;
        // Keying the Menu wrapper by builder hands create and prepare the same Menu object.
        o.f_2 wrapper = getActionModeWrapper(mode);
        z0.j0_2 menus = (z0.j0_2) this.menus;
        Menu menuWrapper = (Menu) menus.get(builder);
        if (menuWrapper == null) {
            menuWrapper = new p.z_2((Context) context, builder);
            menus.put(builder, menuWrapper);
        }
        return callback.onCreateActionMode(wrapper, menuWrapper);
    }

    /**
     * A mode not seen before gets a new wrapper here, and that wrapper then stays in the list.
     */
    @Override
    public void h(o.b_2 mode) {
        ((ActionMode.Callback) activityCallback).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public boolean k(o.b_2 mode, MenuItem item) {
        return ((ActionMode.Callback) activityCallback).onActionItemClicked(getActionModeWrapper(mode), new p.r_2((Context) context, (x4.a_2) item));
    }

    @Override
    public c1.n_2 l(long time, c1.n_2 start, c1.n_2 end, c1.n_2 velocity) {
        c1.n_2 value = (c1.n_2) context;
        if (value == null) {
            value = start.i();
            context = value;
        }
        int size = value.h();
        for (int i = 0; i < size; i++) {
            ((c1.n_2) context).k(((c1.m) activityCallback).get(i).c(time, start.f(i), end.f(i), velocity.f(i)), i);
        }
        return (c1.n_2) context;
    }

    @Override
    public boolean m(o.b_2 mode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) activityCallback;
        o.f_2 wrapper = getActionModeWrapper(mode);
        z0.j0_2 menus = (z0.j0_2) this.menus;
        Menu menuWrapper = (Menu) menus.get(menu);
        if (menuWrapper == null) {
            // A menu seen first here must be a MenuBuilder, or the cast throws.
            menuWrapper = new p.z_2((Context) context, (MenuBuilder) menu);
            menus.put(menu, menuWrapper);
        }
        return callback.onPrepareActionMode(wrapper, menuWrapper);
    }

    @Override
    public long t(c1.n_2 start, c1.n_2 end, c1.n_2 velocity) {
        // Returns the largest e over all components, starting from 0, so having no components
        // gives 0. Example: components giving 300 and 500 return 500.
        int size = start.h();
        long duration = 0L;
        for (int i = 0; i < size; i++) {
            duration = Math.max(duration, ((c1.m) activityCallback).get(i).e(start.f(i), end.f(i), velocity.f(i)));
        }
        return duration;
    }

    @Override
    public c1.n_2 x(long time, c1.n_2 start, c1.n_2 end, c1.n_2 velocity) {
        // Follows the same lazy pattern as A but caches in actionModes and calls d with the time;
        // l does the same in context with c.
        c1.n_2 velocityVector = (c1.n_2) actionModes;
        if (velocityVector == null) {
            velocityVector = velocity.i();
            actionModes = velocityVector;
        }
        int size = velocityVector.h();
        for (int i = 0; i < size; i++) {
            ((c1.n_2) actionModes).k(((c1.m) activityCallback).get(i).d(time, start.f(i), end.f(i), velocity.f(i)), i);
        }
        return (c1.n_2) actionModes;
    }

    public ActionCallbackWrapper(Object activityCallback, Object context, Object actionModes, Object menus) {
        this.activityCallback = activityCallback;
        this.context = context;
        this.actionModes = actionModes;
        this.menus = menus;
    }

    public ActionCallbackWrapper(Context context, ActionMode.Callback activityCallback) {
        this.context = context;
        this.activityCallback = activityCallback;
        this.actionModes = new ArrayList<>();
        this.menus = new z0.j0_2(0);
    }

    /**
     * The other fields stay null, so A, l and x create their caches on first use.
     */
    public ActionCallbackWrapper(c1.m activityCallback) {
        this.activityCallback = activityCallback;
    }

    // 所有分量使用同一个动画规格
    public ActionCallbackWrapper(c1.t_2 spec) {
        // The lambda ignores the index, so every component gets spec.
        this((c1.m) index -> spec);
    }
}

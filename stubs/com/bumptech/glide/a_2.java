// Stand-in for Glide's Glide class under its renamed name a_2: init starts it once with the app's module (options and
// model loaders, as Glide does with the generated app module); b(context) gives the request-manager retriever, whose
// c(context) gives the context's request manager.
package com.bumptech.glide;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;

    public final ba.ModuleBuilder builder;
    public final ba.ComponentRegistry registry;

    private a_2(ba.ModuleBuilder builder, ba.ComponentRegistry registry) {
        this.builder = builder;
        this.registry = registry;
    }

    /** Starts Glide with module's options and components; later calls keep the first start. */
    public static synchronized a_2 init(Context context, ba.SearchItemBinder module) {
        if (instance == null) {
            ba.ModuleBuilder builder = new ba.ModuleBuilder();
            module.applyOptions(context, builder);
            instance = new a_2(builder, new ba.ComponentRegistry());
            module.registerComponents(context, instance, instance.registry);
        }
        return instance;
    }

    /** The started Glide, or null before init. */
    static synchronized a_2 get() {
        return instance;
    }

    public static Retriever b(Context context) {
        return new Retriever();
    }

    public static final class Retriever {
        public ba.s_2 c(Context context) {
            return new ba.s_2(new RequestManager());
        }
    }
}

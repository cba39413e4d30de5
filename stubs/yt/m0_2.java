// Stand-in for kotlinx.serialization's KTypeWrapper under its renamed name yt.m0_2: a KType as a cache key, equal when the types are equal and their class classifiers have one Java class.
package yt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

public final class m0_2 {
    private final KType origin;

    public m0_2(KType origin) {
        this.origin = origin;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof m0_2)) {
            return false;
        }
        KType otherOrigin = ((m0_2) other).origin;
        if (!origin.equals(otherOrigin)) {
            return false;
        }
        KClassifier classifier = origin.getClassifier();
        KClassifier otherClassifier = otherOrigin.getClassifier();
        if (!(classifier instanceof KClass) || !(otherClassifier instanceof KClass)) {
            return false;
        }
        return JvmClassMappingKt.getJavaClass((KClass) classifier) == JvmClassMappingKt.getJavaClass((KClass) otherClassifier);
    }

    @Override
    public int hashCode() {
        return origin.hashCode();
    }

    @Override
    public String toString() {
        return "KTypeWrapper(origin=" + origin + ")";
    }
}

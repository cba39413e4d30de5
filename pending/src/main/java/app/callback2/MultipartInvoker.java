/*
 * Holds a multipart part and a selector fixed at construction, so a no-argument callback can later
 * hand that part to one of three static CIOMultipartDataBase methods and return the result.
 */
package app.callback2;

import io.ktor.http.cio.CIOMultipartDataBase;
import io.ktor.http.cio.MultipartEvent;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the multipart part callbacks, picked by {@code kind}, for the stored part.
 */
public final class MultipartInvoker implements Function0 {

    public final MultipartEvent.MultipartPart part;

    public MultipartInvoker(MultipartEvent.MultipartPart multipartPart, int i) {
        this.kind = i;
        this.part = multipartPart;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        MultipartEvent.MultipartPart multipartPart = this.part;
        switch (i) {
            case 0:
                return CIOMultipartDataBase.c(multipartPart);
            case 1:
                return CIOMultipartDataBase.a(multipartPart);
            // Every kind other than 0 or 1, negative values included, reaches b.
            default:
                return CIOMultipartDataBase.b(multipartPart);
        }
    }

    public final int kind;
}

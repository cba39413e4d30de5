/*
 * Value object pairing one CallbackStep with an optional ByteBuffer and CronetException. Equality
 * and hash cover all three fields, and a null buffer or exception counts as zero in the hash.
 */
package app.cronet.coroutine;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;

import objects.ObjectsUtils;

public final class CallbackResult {
       public final CallbackStep step;
        public final ByteBuffer buffer;
        public final CronetException exception;

        /**
         * Bit 2 of the mask drops the buffer to null; the exception is always null through this
         * constructor.
         */
        public CallbackResult(CallbackStep callbackType, ByteBuffer buffer, int i) {
            this(callbackType, (i & 2) != 0 ? null : buffer, null);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallbackResult)) {
                return false;
            }
            CallbackResult callbackResult = (CallbackResult) obj;
            if (this.step != callbackResult.step) {
                return false;
            }
            if (!ObjectsUtils.equal(this.buffer, callbackResult.buffer)) {
                return false;
            }
            return ObjectsUtils.equal(this.exception, callbackResult.exception);
        }

        @Override
        public final int hashCode() {
            // ByteBuffer hashes and compares by its remaining bytes, so moving the buffer's
            // position changes this hash and equality.
            int iHashCode = this.step.hashCode() * 31;
            ByteBuffer buffer = this.buffer;
            int iHashCode2 = (iHashCode + (buffer == null ? 0 : buffer.hashCode())) * 31;
            CronetException cronetException = this.exception;
            return iHashCode2 + (cronetException != null ? cronetException.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "CallbackResult(callbackStep=" + this.step + ", buffer=" + this.buffer + ", exception=" + this.exception + ")";
        }

        public CallbackResult(CallbackStep callbackType, ByteBuffer buffer, CronetException cronetException) {
            this.step = callbackType;
            this.buffer = buffer;
            this.exception = cronetException;
        }
    }

// Stand-in for kotlin-reflect's BinaryVersion under its renamed name versioning.BinaryVersion: the version numbers of Kotlin metadata.
package versioning;

import java.util.Arrays;

public class BinaryVersion {
    public final int[] numbers;

    public BinaryVersion(int... numbers) {
        this.numbers = numbers.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BinaryVersion && Arrays.equals(((BinaryVersion) other).numbers, numbers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(numbers);
    }

    @Override
    public String toString() {
        // Empty numbers give an empty string here, while kotlin-reflect's BinaryVersion gives
        // "unknown" when no version number is present.
        StringBuilder text = new StringBuilder();
        for (int number : numbers) {
            if (text.length() > 0) {
                text.append('.');
            }
            text.append(number);
        }
        return text.toString();
    }
}

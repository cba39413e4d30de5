// Stand-in for kotlin-reflect's ClassLiteralValue (class id and array depth of a ::class argument) under its renamed name values.ClassLiteral.
package values;

import names.ClassId;

public final class ClassLiteral {
    public final ClassId classId;
    public final int arrayNestedness;

    public ClassLiteral(ClassId classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassLiteral && ((ClassLiteral) other).classId.equals(classId)
                && ((ClassLiteral) other).arrayNestedness == arrayNestedness;
    }

    @Override
    public int hashCode() {
        return classId.hashCode() * 31 + arrayNestedness;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < arrayNestedness; i++) {
            text.append("kotlin/Array<");
        }
        text.append(classId);
        for (int i = 0; i < arrayNestedness; i++) {
            text.append('>');
        }
        return text.toString();
    }
}

// Stand-in for kotlin-reflect's NotFoundClasses.ClassRequest under its renamed name resolve.ClassRequest: a class id and its type parameter counts (a memo key).
package resolve;

import java.util.List;

import names.ClassId;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public ClassRequest(ClassId classId, List typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassRequest)) {
            return false;
        }
        ClassRequest request = (ClassRequest) other;
        return request.classId.equals(classId) && request.typeParametersCount.equals(typeParametersCount);
    }

    @Override
    public int hashCode() {
        return classId.hashCode() * 31 + typeParametersCount.hashCode();
    }

    @Override
    public String toString() {
        return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ")";
    }
}

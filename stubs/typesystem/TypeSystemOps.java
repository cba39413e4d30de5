// Stand-in for kotlin-reflect's ClassicTypeSystemContext default members under its renamed name typesystem.TypeSystemOps (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package typesystem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import descriptors.TypeParameter;
import descs.ClassNode;
import typemarkers.*;
import types.*;

/** The stand-in type model has simple, flexible and definitely-not-null types only: no captured, intersection or integer literal types. */
public final class TypeSystemOps {
    private TypeSystemOps() {
    }

    public static int parametersCount(ConstructorMark constructor) {
        return ((ConstructorNode) constructor).getParameters().size();
    }

    public static Collection possibleIntegerTypes(TypeSystemBridge context, SimpleTypeMark type) {
        return Collections.emptyList();
    }

    public static ConstructorMark typeConstructor(SimpleTypeMark type) {
        return ((SimpleTypeNode) type).getConstructor();
    }

    public static DefinitelyNotNullNode asDefinitelyNotNull(SimpleTypeMark type) {
        return type instanceof DefinitelyNotNullNode ? (DefinitelyNotNullNode) type : null;
    }

    public static boolean isMarkedNullable(TypeMark type) {
        return type instanceof SimpleTypeNode && ((SimpleTypeNode) type).nullable;
    }

    public static boolean isNullable(SimpleTypeMark type) {
        // Only the marked-nullable flag in this stub; kotlin-reflect's check also counts, for
        // instance, a type parameter whose upper bound is nullable.
        return isMarkedNullable(type);
    }

    public static CapturedConstructorMark capturedConstructor(CapturedTypeMark type) {
        return null;
    }

    public static SimpleTypeNode asSimpleType(TypeMark type) {
        return type instanceof SimpleTypeNode ? (SimpleTypeNode) type : null;
    }

    public static FlexibleTypeNode asFlexibleType(TypeMark type) {
        return type instanceof FlexibleTypeNode ? (FlexibleTypeNode) type : null;
    }

    public static ArgumentMark getArgument(TypeMark type, int index) {
        return (ArgumentMark) ((TypeNode) type).getArguments().get(index);
    }

    public static int argumentsCount(TypeMark type) {
        return ((TypeNode) type).getArguments().size();
    }

    public static CapturedTypeMark asCapturedType(TypeSystemBridge context, SimpleTypeMark type) {
        return type instanceof CapturedTypeMark ? (CapturedTypeMark) type : null;
    }

    public static SimpleTypeNode lowerBound(FlexibleTypeMark type) {
        return ((FlexibleTypeNode) type).lowerBound;
    }

    public static SimpleTypeNode upperBound(FlexibleTypeMark type) {
        return ((FlexibleTypeNode) type).upperBound;
    }

    public static boolean isClassConstructor(ConstructorMark constructor) {
        return ((ConstructorNode) constructor).getClassifier() instanceof ClassNode;
    }

    public static boolean isTypeParameterConstructor(ConstructorMark constructor) {
        return ((ConstructorNode) constructor).getClassifier() instanceof TypeParameter;
    }

    public static void inspectStub(SimpleTypeMark type) {
    }

    public static void inspectStubForBuilder(SimpleTypeMark type) {
    }

    public static TypeMark notNullVersion(TypeMark type) {
        return type instanceof SimpleTypeNode ? withNullability((SimpleTypeNode) type, false) : type;
    }

    public static ArgumentListMark asArgumentList(SimpleTypeMark type) {
        return type;
    }

    public static boolean hasRecursiveBounds(ParameterMark parameter, ConstructorMark constructor) {
        // Always false in this stub; kotlin-reflect checks whether the parameter's upper bounds
        // refer back to the constructor.
        return false;
    }

    public static boolean isIntersection(ConstructorMark constructor) {
        return false;
    }

    public static ArgumentMark projectionOf(CapturedConstructorMark constructor) {
        return null;
    }

    public static boolean sameConstructors(ConstructorMark first, ConstructorMark second) {
        return first.equals(second);
    }

    public static SimpleTypeNode withNullability(SimpleTypeMark type, boolean nullable) {
        SimpleTypeNode simple = (SimpleTypeNode) type;
        return simple.nullable == nullable ? simple : new SimpleTypeNode(simple.constructor, simple.arguments, nullable);
    }

    public static boolean isStarProjection(ArgumentMark argument) {
        return argument instanceof StarProjectionNode;
    }

    public static TypeMark typeOfArgument(TypeSystemBridge context, ArgumentMark argument) {
        return ((ProjectionNode) argument).getType();
    }

    public static UnwrappedNode createFlexibleType(TypeSystemBridge context, PlainTypeMark lower, PlainTypeMark upper) {
        return TypeFactory.flexibleType((SimpleTypeNode) lower, (SimpleTypeNode) upper);
    }

    public static TypeMark makeNullable(TypeSystemBridge context, TypeMark type) {
        return type instanceof SimpleTypeNode ? withNullability((SimpleTypeNode) type, true) : type;
    }

    public static ArgumentMark asTypeArgument(TypeMark type) {
        return new ProjectionNode((TypeNode) type);
    }

    public static boolean isProjectionNotNull(CapturedTypeMark type) {
        return false;
    }

    public static boolean isError(TypeMark type) {
        return type instanceof errors.ErrorTypeNode;
    }

    public static boolean isIntegerLiteralConstructor(ConstructorMark constructor) {
        return false;
    }

    public static boolean isDenotable(ConstructorMark constructor) {
        // Always true in this stub; kotlin-reflect asks the constructor itself whether it is
        // denotable.
        return true;
    }

    public static VarianceMark parameterVariance(ParameterMark parameter) {
        // Always INVARIANT in this stub, unlike kotlin-reflect, which returns the type parameter's
        // declared in or out variance.
        return VarianceKind.INVARIANT;
    }

    /**
     * Always INVARIANT in this stub, whereas kotlin-reflect gives the projection's own kind, so in
     * and out projections read as invariant here.
     */
    public static VarianceMark argumentVariance(ArgumentMark argument) {
        return VarianceKind.INVARIANT;
    }

    public static ParameterMark getParameter(ConstructorMark constructor, int index) {
        return (ParameterMark) ((ConstructorNode) constructor).getParameters().get(index);
    }

    public static TypeFactory captureFromArguments(TypeSystemBridge context, SimpleTypeMark type) {
        return null;
    }

    public static boolean isNothingConstructor(ConstructorMark constructor) {
        return isBuiltIn(constructor, "Nothing");
    }

    public static boolean isAnyConstructor(ConstructorMark constructor) {
        return isBuiltIn(constructor, "Any");
    }

    private static boolean isBuiltIn(ConstructorMark constructor, String name) {
        Object classifier = ((ConstructorNode) constructor).getClassifier();
        return classifier instanceof ClassNode && ("kotlin." + name).equals(classifier.toString());
    }

    public static CaptureState captureStatus(CapturedTypeMark type) {
        return CaptureState.FOR_SUBTYPING;
    }

    public static TypeMark lowerType(CapturedTypeMark type) {
        return null;
    }

    public static Collection supertypes(ConstructorMark constructor) {
        // Empty in this stub, unlike kotlin-reflect, which returns the constructor's declared
        // supertypes.
        return Collections.emptyList();
    }

    public static SimpleTypeMark originalType(SimpleTypeMark type) {
        return type instanceof DefinitelyNotNullNode ? ((DefinitelyNotNullNode) type).original : type;
    }

    public static boolean identicalArguments(SimpleTypeMark first, SimpleTypeMark second) {
        return ((SimpleTypeNode) first).arguments == ((SimpleTypeNode) second).arguments;
    }
}

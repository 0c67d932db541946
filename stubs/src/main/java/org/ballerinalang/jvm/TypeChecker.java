// Stand-in for the runtime's type checker: answers by the value's shape for the basic, json, map,
// array, union and function types, and by the declared type for records and objects.
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type == BTypes.typeJSON) {
            return isJson(value);
        }
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        // Records match only when the value carries this very type descriptor, so a record of
        // another type with matching fields gives false here, unlike Ballerina, whose record types
        // are structural.
        if (type instanceof BRecordType || type instanceof BObjectType) {
            return value instanceof MapValue && ((MapValue) value).getType() == type
                    || value instanceof ObjectValue && ((ObjectValue) value).getType() == type;
        }
        if (type instanceof BMapType) {
            if (!(value instanceof MapValue)) {
                return false;
            }
            for (Object member : ((MapValue<?, ?>) value).values()) {
                if (!checkIsType(member, ((BMapType) type).getConstrainedType())) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof BArrayType) {
            if (!(value instanceof ArrayValue)) {
                return false;
            }
            ArrayValue array = (ArrayValue) value;
            for (long i = 0; i < array.size(); i++) {
                if (!checkIsType(array.get(i), ((BArrayType) type).getElementType())) {
                    return false;
                }
            }
            return true;
        }
        if (type instanceof BFunctionType) {
            return value instanceof FPValue;
        }
        return false;
    }

    private static boolean isJson(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Long || value instanceof Double
                || value instanceof String) {
            return true;
        }
        return checkIsType(value, new BMapType(BTypes.typeJSON)) || checkIsType(value, new BArrayType(BTypes.typeJSON, -1));
    }

    public static long anyToInt(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Double) {
            return Math.round((Double) value);
        }
        throw new BLangRuntimeException("'" + value + "' cannot be converted to 'int'");
    }

    public static boolean isEqual(Object left, Object right) {
        return Objects.equals(left, right);
    }
}

package collections;

import java.util.Arrays;
import java.util.List;

abstract class ArraysJvm {
    /**
     * The fixed-size list backed by the array: writes through it reach the array.
     */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}

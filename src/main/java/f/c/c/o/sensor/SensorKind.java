/*
 * Declares four byte constants holding the values 0, 1, 2 and 3.
 */
package f.c.c.o.sensor;

public interface SensorKind {

    byte KIND_ZERO = 0;

    byte KIND_ONE = 1;

    byte KIND_TWO = 2;

    byte KIND_THREE = 3;

}

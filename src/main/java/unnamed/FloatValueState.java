/*
 * Holds a float value for ValueState and restarts the state when setValue changes the value.
 */
package unnamed;

public class FloatValueState extends ValueState {
    public float value = 0.0f;

    @Override
    public void reset() {
        super.reset();
        value = 0.0f;
    }

    public void markComplete() {
        this.state = 2;
    }

    public void setValue(int value) {
        // State 0 always passes this check, even for an equal value.
        if (this.state != 0 && this.value == value)
            return;

        this.value = value;
        if (this.state == 1)
            stop();
        start();
    }
}

package callback;

/**
 * Receives one result (the switch's new state for SwitchButton).
 */
public interface ResultCallback<T> {
    void accept(T result);
}

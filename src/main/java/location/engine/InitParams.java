package location.engine;

/**
 * What a host hands LocationServiceImpl.init: whether to skip the service controller, the
 * controller's option, and an id for this start that the init log names.
 */
public class InitParams implements Cloneable {

    public boolean skipControl;

    public Object controlOption;

    public String uuid;

    @Override
    public InitParams clone() {
        try {
            return (InitParams) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

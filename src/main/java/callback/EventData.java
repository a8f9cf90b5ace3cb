package callback;

/**
 * The event handed to an {@link EventCallback}.
 */
public class EventData {
}

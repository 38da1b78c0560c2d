package callback;

/** The PDF viewer's load-complete listener under the name its implementers use. */
public interface ActionCallback extends p9.a_2 {
}

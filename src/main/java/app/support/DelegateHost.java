package app.support;

/**
 * A host, such as an activity, whose delegate is fetched when its state is saved.
 */
public interface DelegateHost {
  Object getDelegate();
}

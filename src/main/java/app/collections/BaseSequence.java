/*
 * Abstract class that adds no members, so subclasses get AbstractSequence's behaviour unchanged.
 */
package app.collections;

public abstract class BaseSequence extends AbstractSequence {

}

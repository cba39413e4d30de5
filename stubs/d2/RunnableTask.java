// Stand-in for an unidentified library task type under the renamed name d2.RunnableTask: a unit of work run by its owner.
package d2;

public interface RunnableTask extends Runnable {
}

package unnamed;

/**
 * Told after each step of an upload chain has finished, with the number of steps done so far.
 */
interface StepProgressListener {
	void onStepComplete(int i);
}

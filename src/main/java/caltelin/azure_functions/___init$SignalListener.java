/*
 * A Thread whose run method only calls ___init.$moduleStop and then returns.
 */
package caltelin.azure_functions;

class ___init$SignalListener extends Thread {

	public ___init$SignalListener () {
	}

	public void run() {
		___init.$moduleStop();
	}
}

/*
 * Runnable that shows the "tutorial1b" text on its Tutorial, then reveals the OK button.
 */
package de.belladex.magicalchemist;

final class TutorialIntroTask implements Runnable {
    final Tutorial tutorial;
    
    TutorialIntroTask(Tutorial owner) {
        tutorial = owner;
    }
    
    @Override
    public final void run() {
        tutorial.showText("tutorial1b");
        tutorial.setOkVisible(true);
    }
}

package de.belladex.magicalchemist;

final class Tutorial$13 implements Runnable {
    final Tutorial tutorial;
    
    Tutorial$13(Tutorial owner) {
        tutorial = owner;
    }
    
    @Override
    public final void run() {
        // Second text of the intro; shows OK when done so the player can go on.
        tutorial.showText("tutorial1b");
        tutorial.setOkVisible(true);
    }
}

/*
 * Runs a falling-pair merge puzzle on a 6 by 9 grid: the player shifts, rotates and drops a pair
 * of mover tiles, whose levels are written into the grid cells, after which slideTiles drops
 * floating tiles and schedules mergeAction. mergeAction flood-fills through countConnected and the
 * shared visited array, merges one group of three or more equal levels, and schedules slideAction
 * again, so sliding and merging alternate until nothing merges. It then checks row 7 for game over
 * or brings the preview pair in as new movers. Every input method returns while screen.inputLocked
 * is set; each step sets it, and a delayed screen.unlockInputAfter clears it.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Arrays;
import static de.belladex.magicalchemist.AbstractGame.SceneKind.*;

 /**
  * Interactive merge-board / stage-entity
  */
 abstract class MergeBoard {

   /**
    * Board cells indexed row * 6 + column, row 0 at the bottom; a pendingCount above zero marks an
    * occupied cell and holds its level.
    */
   final GameTile[] cells;
   /**
    * The falling pair; mergeAction and placeMovers loop over exactly two entries.
    */
   final GameTile[] movers;
   /**
    * Upcoming pair shown beside the board, index-aligned with movers; promotePreview copies their
    * levels into movers.
    */
   final GameTile[] previews;
   /**
    * Scratch marks for countConnected, parallel to cells; mergeAction clears them before every
    * flood fill.
    */
   final boolean[] visited;
   final Game2 config;

   final GameScene screen;

   final Vector2 touchPoint;

   Group stage;

   /**
    * Highest level reached so far; previews roll levels 1 to maxLevel - 1, and a merge above it
    * raises it.
    */
   int maxLevel;

   /**
    * Wraps slideTiles so mergeAction can queue another slide as a delayed stage action.
    */
   Runnable slideAction = new Runnable() {
    @Override
     public final void run() {
       slideTiles();
     }
   };

   MergeBoard(GameScene scene) {

     super();

     this.config = Game2.getInstance();

     this.screen = scene;
     this.maxLevel = 3;
     this.touchPoint = new Vector2(-1, -1);

     this.cells = new GameTile[54];
     // One size for both arrays keeps movers and previews index-aligned.
     int movers = 2;
     this.movers = new GameTile[movers];
     this.previews = new GameTile[movers];
     this.visited = new boolean[cells.length];

     // Runs last because it reads config, screen and the arrays set above.
     buildBoard();
   }

   private void buildBoard() {

     this.stage = new Group();
     // board area of 6 x 9 cells
     stage.c(config.cellSizeA * 6, config.cellSizeA * 9);
     stage.a(false);

     int movers = this.movers.length;
     for (int xx = 0; xx < movers; xx++) {
       this.movers[xx] = new GameTile(config.cellSizeA, GameTile.Kind.SECOND);
       this.movers[xx].setColumn(xx);
       this.stage.c(this.movers[xx]);

       // Previews go onto screen.stage, not the board group, so they sit outside the board.
       this.previews[xx] = new GameTile(config.theme.gap, GameTile.Kind.FIRST, xx, 0f);
       this.screen.stage.a(this.previews[xx]);
     }

     /*
      * 6 x 9 grid of tiles => 54 tiles, stored row by row starting with the
      * bottom row.
      */
     for (int verticalAxis = 0; verticalAxis < 9; verticalAxis++) {
       for (int horizontalCells = 0; horizontalCells < 6; horizontalCells++) {

         // Row-major index, for example row 2, column 3 gives 2 * 6 + 3 = 15.
         int vertexCount = verticalAxis * 6 + horizontalCells;

         cells[vertexCount] = new GameTile(config.cellSizeA, GameTile.Kind.FOURTH, horizontalCells, verticalAxis);

         cells[vertexCount].applyPixelPosition();

         // Desktop builds raise the level cap and pre-fill the two bottom rows
         if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
           maxLevel = 11;

           // Only rows 0 and 1 pass both tests; level 1 + index % 12 gives row 0 levels 1 to 6 and
           // row 1 levels 7 to 12, each level once.
           if (verticalAxis < 7) {
             if (verticalAxis < 2) {

               cells[vertexCount].pendingCount = 1 + (vertexCount % 12);
               cells[vertexCount].reinsert();
             }

           }

         }

         this.stage.c(cells[vertexCount]);
       }
     }

   }

   final void promotePreview(int index) {

     // The level must be copied before the preview is rerolled below, or the mover would take the
     // new roll.
     this.movers[index].pendingCount = this.previews[index].pendingCount;
     this.movers[index].setColumn(index);

     // roll the level of the next preview tile
     this.previews[index].pendingCount = MathUtils.random(1, maxLevel - 1);

     // desktop builds always preview the current level cap
     if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
       this.previews[index].pendingCount = maxLevel;
     }
   }

   private void finishMove() {

     // Input unlocks after the same 0.15 s the movers take to reach their new pixelPosition, so no
     // move starts mid-animation.
     this.screen.inputLocked = true;
     int movers = this.movers.length;
     for (int index = 0; index < movers; index++) {

       this.movers[index].a(Actions.a(this.movers[index].pixelPosition.d, this.movers[index].pixelPosition.e, 0.15f, null));
     }

     this.config.assets.playMoveSound();
     this.screen.unlockInputAfter(0.15f);
   }

   /**
    * Lets every tile fall down onto the tile or floor below it, then schedules
    * the merge pass.
    */
   final void slideTiles() {

     // Input stays locked through the slide and merge chain; only the end of mergeAction unlocks
     // it.
     this.screen.inputLocked = true;
     float slideDuration = 0;

     // Row 0 cannot fall, and scanning upward from row 1 means lower tiles have already settled
     // when an upper tile searches for its landing cell.
     for (int horizontalAxis = 1; horizontalAxis < 9; horizontalAxis++) {
       for (int verticalAxis = 0; verticalAxis < 6; verticalAxis++) {

         int vertexIndex = horizontalAxis * 6 + verticalAxis;
         if (cells[vertexIndex].pendingCount > 0) {

           // find the lowest free cell below this tile
           int workingIndex = vertexIndex;
           // Walks down one row at a time and steps back up on the first occupied cell; for a tile
           // at index 26 with index 14 empty and index 8 occupied, it walks 20, 14, 8 and lands on
           // 14.
           for (int j = 0; j < horizontalAxis; j++) {
             workingIndex -= 6;
             if (this.cells[workingIndex].pendingCount > 0) {
               workingIndex += 6;
               break;
             }
           }

           // The cell directly below is occupied, so the tile is already resting.
           if (vertexIndex == workingIndex) {
             continue;
           }

           // Fall time grows with the position.e difference, 0.08 s per unit.
           float duration = 0.08f * (this.cells[vertexIndex].position.e - this.cells[workingIndex].position.e);

           // The level moves to the landing cell, which starts at the source's pixel position and
           // animates down while the source is emptied and hidden.
           this.cells[workingIndex].pendingCount = this.cells[vertexIndex].pendingCount;

           this.cells[workingIndex].a(this.cells[vertexIndex].pixelPosition.d, this.cells[vertexIndex].pixelPosition.e);

           this.cells[workingIndex].a(Color.c);

           this.cells[workingIndex].reinsert();

           this.cells[workingIndex].h();
           this.cells[workingIndex].a(true);
           this.cells[vertexIndex].stashCount();
           this.cells[vertexIndex].a(false);

           Interpolation interpolation = Interpolation.R;
           // The fall sound plays two thirds of the way through the fall; on SIZE_XXLARGE the fall
           // is shorter and the sound plays at once.
           float delay = duration / 1.5f;

           switch (AbstractGame.platformId) {
             case SIZE_XXLARGE:
               interpolation = Interpolation.x;
               duration /= 1.333f;
               delay = 0;
               break;
             default:
               break;
           }

           this.cells[workingIndex].a(
             Actions.b(
               Actions.a(delay,
                 Actions.a(this.config.assets.fallSoundTask)
               ),
               Actions.a(this.cells[workingIndex].pixelPosition.d,
                 this.cells[workingIndex].pixelPosition.e,
                 duration, interpolation
               )
             )
           );

           // Tracks the longest fall so the merge pass waits for every tile.
           if (duration > slideDuration) {
             slideDuration = duration;
           }
         }

       }
     }


     // With no tile falling, slideDuration stays 0 and the merge runs after 0.05 s.
     this.screen.stage.a(
       Actions.a(Actions.a(slideDuration + 0.05f),
         Actions.a(mergeAction)
       )
     );

   }


   private Runnable mergeAction = new Runnable() {
     /**
      * Merges one group of three or more connected tiles of the same level,
      * lowest level first, and slides the board again afterwards. When nothing
      * is left to merge, checks for game over and brings in the next pair.
      */
     @Override
     public final void run() {

       // Lower levels are tried first, and the first qualifying group is merged before returning;
       // the slide scheduled below runs this action again, so one group merges per pass.
       for (int level = 1; level <= maxLevel; level++) {
         for (GameTile cell : cells) {

           if (cell.pendingCount == level) {

             Arrays.fill(visited, false);

             float x = cell.position.d;
             float y = cell.position.e;

             int count = countConnected(level, x, y);
             // Three or more connected tiles merge; countConnected has already marked the group in
             // visited.
             if (count > 2) {

               int max = -1;
               int count2 = 0;

               // merge target: the lowest, leftmost cell of the group
               for (int j = 0; j < cells.length; j++) {

                 if (visited[j]) {

                   if (max == -1
                     || (cells[j].position.e == cells[max].position.e && cells[j].position.d < cells[max].position.d
                   )
                     ) {
                     max = j;
                   }

                   // count2 recounts the group from the visited marks.
                   count2++;
                 }
               }
               // Unmarking the target keeps it out of the stash and fade loop below, so only the
               // absorbed tiles vanish.
               visited[max] = false;

               // Three level-3 tiles give level 4; a group at level 12 stays at 12.
               int newCount = MathUtils.clamp(cells[max].pendingCount + 1, 2, 12);

               cells[max].pendingCount = newCount;

               if (newCount > maxLevel) {

                 maxLevel = newCount;

                 screen.setHudState(true, false);
                 screen.effects.showHeadline(maxLevel - 1, screen.game.settings.tipsEnabled ? 0.7f : 1f);
               }

               // Points scale with the tiles beyond two: a group of 3 earns one step value of the
               // new level, a group of 5 earns three.
               int points = Game2.STEP_VALUES[newCount - 1] * (count2 - 2);
               screen.menuBar.pending += points;

               float duration = 0.05f;
               int index = 0;

               // duration ends as the longest mergeDelay among absorbed tiles, and never below
               // 0.05 s.
               for (float delay = 0; index < cells.length; index++) {

                 if (visited[index]) {

                   cells[index].stashCount();
                   delay = mergeDelay(cells[index], cells[max]);
                   if (cells[index].effect != null) {
                     cells[index].effect.b();
                     cells[index].fadeEffect(cells[index].fadeAlpha, delay);
                   }
                   if (delay > duration) {
                     duration = delay;
                   }
                 }
               }

               Vector2 vector = cells[max].c(new Vector2(config.cellSizeA / 2, config.cellSizeA / 2));

               float y2 = vector.e;
               float x2 = vector.d;

               screen.menuBar.showMergeScore(newCount - 1, x2, y2, points);

               screen.effects.showFusion(cells[max].pendingCount, vector.d, vector.e);

               config.assets.playFusionSound(newCount, 0f, 0f);
               final GameTile finalCell = cells[max];

               finalCell.a(
                 Actions.a(
                   Actions.b(0.5f, 0.5f, 0.2f, null),
                   Actions.a(new Runnable() {
                     @Override
                     public final void run() {
                       // The target shows its new level only once the first action in the sequence
                       // has finished.
                       finalCell.reinsert();
                       finalCell.a(Actions.b(1, 1, 0.1f, null));
                     }
                   })
                 ));

               // Sliding again after the merge animations may bring new groups together, which the
               // next pass merges.
               screen.stage.a(Actions.a(
                 Actions.a(
                   duration + 0.05f
                 ),
                 Actions.a(slideAction))
               );
               return;
             }
           }

         }

       }


       // a tile left in row 7 ends the game
       for (int l = 0; l < 6; ) {

         // Indices 42 to 47 form row 7; this check runs only once no group is left to merge.
         int cellIndex = 42 + l;
         int pendingCount = cells[cellIndex].pendingCount;

         if (pendingCount > 0) {
           gameOver(cellIndex);
           return;
         }

         l++;
       }

       // State is saved before the next pair appears.
       screen.saveState();
       screen.inputLocked = true;

       for (int movePlayersByDx = 0; movePlayersByDx < 2; movePlayersByDx++) {
         // Each mover starts over its preview, converted into board coordinates, then animates to
         // its pixelPosition over 0.25 s, matching the unlock delay below.
         movers[movePlayersByDx].a(previews[movePlayersByDx].h_3 + previews[movePlayersByDx].j / 2 - (movers[movePlayersByDx].j) / 2, previews[movePlayersByDx].i_2 + previews[movePlayersByDx].k_2 / 2 - (movers[movePlayersByDx].k_2) / 2);

         previews[movePlayersByDx].reinsert();

         previews[movePlayersByDx].q_2.L = 0;

         if (previews[movePlayersByDx].effect != null) {
           previews[movePlayersByDx].effect.q_2.L = 0 * previews[movePlayersByDx].fadeAlpha;
         }

         previews[movePlayersByDx].a(true);
         previews[movePlayersByDx].a(
           Actions.a(
             0.15f,
             Actions.b(1, 0.2f, null)
           )
         );

         if (previews[movePlayersByDx].effect != null) {
           previews[movePlayersByDx].effect.a(
             Actions.a(0.15f,
               Actions.b(previews[movePlayersByDx].fadeAlpha, 0.2f, null)
             )
           );
         }

         movers[movePlayersByDx].a(Color.c);
         movers[movePlayersByDx].reinsert();
         movers[movePlayersByDx].f(0.7f / screen.zoom);
         movers[movePlayersByDx].a(true);
         Vector2 vertice = new Vector2(previews[movePlayersByDx].h_3 + previews[movePlayersByDx].j / 2, previews[movePlayersByDx].i_2 + previews[movePlayersByDx].k_2 / 2);
         Vector2 coordinate = stage.a(vertice);
         movers[movePlayersByDx].a(coordinate.d - movers[movePlayersByDx].j / 2, coordinate.e - movers[movePlayersByDx].j / 2);

         movers[movePlayersByDx].a(
           Actions.b(
             Actions.a(
               movers[movePlayersByDx].pixelPosition.d,
               movers[movePlayersByDx].pixelPosition.e,
               0.25f, null

             ),
             Actions.b(1, 1, 0.25f, null)
           )
         );
       }

       screen.unlockInputAfter(0.25f);

       for (int xx = cells.length - 1; xx >= 0; xx--) {

         if (cells[xx].pendingCount != 12) {
           continue;
         }

         cells[xx].h();
       }
     }

   };


   void gameOver(int xx) {

     // Input stays locked and the stored progress is erased.
     this.screen.showScores = true;
     this.screen.inputLocked = true;

     this.config.settings.deleteKey("pp");
     this.config.settings.progress = "";
     this.config.assets.playFallSound();

   }


   /**
    * Counts the cells of the given level connected to (x, y) and marks them
    * in {@link #visited}.
    *
    * @param targetProxyValue level to match
    * @param x column
    * @param y row
    * @return number of connected cells not visited before
    */
  final int countConnected(int targetProxyValue, float x, float y) {

     // Recursion stops outside the 6 by 9 grid, on another level or on a visited cell; three
     // level-2 tiles at columns 0 to 2 of row 0, started from column 0, return 3.
     if (x < 0 || y < 0 || x >= 6 || y >= 9) {
       return 0;
     }

     // Same row-major index as cells; recursion can reach at most 54 cells deep.
     int scnXx = (int) (x + y * 6);
     if (targetProxyValue != cells[scnXx].pendingCount) {
       return 0;
     }

     if (visited[scnXx]) {
       return 0;
     }

     visited[scnXx] = true;
     return 1 + countConnected(targetProxyValue, x - 1, y) + countConnected(targetProxyValue, x + 1, y) + countConnected(targetProxyValue, x, y - 1) + countConnected(targetProxyValue, x, y + 1);
   }

   final void shiftMovers(int horizontalAxisOffset) {

     if (this.screen.inputLocked) {
       return;
     }

     // Shifting is cancelled if either mover already touches the wall in that direction, so the
     // pair stays within columns 0 to 5.
     if (horizontalAxisOffset < 0 && (this.movers[0].position.d == 0 || this.movers[1].position.d == 0)) {
       horizontalAxisOffset = 0;
     }

     // 5 => at edge
     if (horizontalAxisOffset > 0 && (this.movers[0].position.d == 5 || this.movers[1].position.d == 5)) {
       horizontalAxisOffset = 0;
     }

     if (horizontalAxisOffset != 0) {

       this.screen.inputLocked = true;
       int loopCounter = 0;
       int moverCount = this.movers.length;

       while (loopCounter < moverCount) {
         this.movers[loopCounter].setGridPosition(this.movers[loopCounter].position.d + horizontalAxisOffset, this.movers[loopCounter].position.e);
         loopCounter++;
       }

       finishMove();
     }
   }

   // rotates the falling pair a quarter turn
   final void rotateMovers() {

     // If input locked return
     if (screen.inputLocked) {
       // position.d acts as the column and position.e as the row, as the index e * 6 + d in
       // placeMovers shows.
       return;
     }

     screen.inputLocked = true;

     // Mover 0 left of mover 1 becomes mover 0 on top of mover 1; mover 0 right of mover 1 becomes
     // mover 1 on top of mover 0.
     if (movers[0].position.d < movers[1].position.d) {
       movers[0].position.e++;
       movers[1].position.d--;
     } else if (movers[0].position.d > movers[1].position.d) {
       movers[1].position.e++;
       movers[0].position.d--;
     } else if (movers[0].position.e < movers[1].position.e) {

       // A vertical pair turns horizontal to the right, or at column 5 shifts left instead, so
       // repeated rotations cycle through four orientations.
       if (movers[0].position.d < 5) {
         movers[1].position.d++;
         movers[1].position.e--;
       } else {
         movers[0].position.d--;
         movers[1].position.e--;
       }
     } else if (movers[0].position.e > movers[1].position.e) {

       if (movers[0].position.d < 5) {

         movers[0].position.e--;
         movers[0].position.d++;
       } else {
         movers[0].position.e--;
         movers[1].position.d--;
       }
     }

     movers[0].setGridPosition(movers[0].position.d, movers[0].position.e);
     movers[1].setGridPosition(movers[1].position.d, movers[1].position.e);

     finishMove();
   }


   final void placeMovers() {

     if (screen.inputLocked) {
       return;
     }

     screen.inputLocked = true;
     int index = 0;

     while (index < 2) {

       // Each mover's level is written into the cell it occupies, and the mover is hidden.
       int elementIndex = (int) (movers[index].position.e * 6 + movers[index].position.d);
       cells[elementIndex].pendingCount = movers[index].pendingCount;
       cells[elementIndex].applyPixelPosition();
       cells[elementIndex].reinsert();

       cells[elementIndex].a(true);

       movers[index].a(false);

       // Refilling the preview at once queues the next pair's levels before mergeAction spawns it.
       promotePreview(index);

       index++;
     }

     screen.saveState();

     config.assets.playMoveSound();
     // slideTiles takes over with input still locked; only the end of the merge chain unlocks it.
     slideTiles();
   }


   // scales and moves the board together, then restores the transform flag
   final void zoomBoard(float x, float y, float scale, float duration) {

     // After the animation stage.t takes the value of settings.tipsEnabled, not the value it had
     // before.
     this.stage.t = true;
     this.stage.a(
       Actions.a(
         Actions.b(
           Actions.b(scale, scale, duration, null),
           Actions.a(x, y, duration, null)
         ),
         Actions.a(new Runnable() {
           @Override
         public final void run() {
           stage.t = config.settings.tipsEnabled;
         }
       })
       ));
   }

   /**
    * Animation time of a tile merging into the target tile.
    *
    * @param cell the merging tile
    * @param targetTileSomeRelativeTo the tile it merges into
    * @return duration in seconds
    */
   float mergeDelay(GameTile cell, GameTile targetTileSomeRelativeTo) {
     // Returns 0.3 for every pair of tiles; the method is not final, so a subclass may vary it.
     return 0.3f;
   }
  }

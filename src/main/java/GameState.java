/*
 * Runs the name-entry, question, result and menu screens of a two-answer quiz for one or two
 * players, all through static state. handleScreen is called once per frame with the frame's
 * Graphics and dispatches on currentScreen: 0 goes through drawQuizScreen to a subscreen, and 1
 * shows the SongMenu menu. Each draw method paints and reads MainCanvas key presses in the same
 * frame. Transitions change subScreen or call setScreen(), and the subScreenChanged and
 * menuSetupPending flags make the next frame run one-time setup. Each option-0 answer adds 10 to
 * the current player's score; the total becomes a percentage band, and single-player results are
 * written to a RecordStore.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameState {

   /**
    * Each entry indexes MainCanvas.texts for one question's text, and the array length (10) sets
    * how many questions a player answers before the result branch of drawQuestionsAndResults takes
    * over.
    */
   public static final int[] questionStringIds = {39, 40, 41, 42, 43, 44, 45, 46, 47, 48};
   /**
    * Set by setScreen() so the next drawMenu() frame builds the menu once, then cleared there.
    */
   public static boolean menuSetupPending;
   public static boolean menuShown;
   /**
    * Raised by handleScreen whenever a draw method changed subScreen during the frame, and cleared
    * by the subscreen that runs its one-time setup on the following frame.
    */
   public static boolean subScreenChanged;
   public static int previousSubScreen;
   public static int questionIndex;
   public static int subScreen;
   public static int currentScreen;
   /**Selected answer option*/
   public static int selectedOption = 0;
   /**Menu*/
   public static int[] menuItems = {32, 11, 36, 14};
   /**Scroll pixel*/
   public static int scrollOffset;
   /**
    * Multi-tap table: the row index is the digit whose key bit is 1 << digit, and repeated presses
    * walk along the row, wrapping to index 0.
    */
   public static final char[][] keyChars = new char[][]{
      {'0'},
      {'1', ' '},
      {'A', 'B', 'C', '2', 'a', 'b', 'c', '2'},
      {'D', 'E', 'F', '3', 'd', 'e', 'f', '3'},
          {'G', 'H', 'I', '4', 'g', 'h', 'i', '4'},
          {'J', 'K', 'L', '5', 'j', 'k', 'l', '5'},
          {'M', 'N', 'O', '6', 'm', 'n', 'o', '6'},
          {'P', 'Q', 'R', 'S', '7', 'p', 'q', 'r', 's', '7'},
          {'T', 'U', 'V', '8', 't', 'u', 'v', '8'},
          {'W', 'X', 'Y', 'Z', '9', 'w', 'x', 'y', 'z', '9'}
       };
      /**
       * Position within the current keyChars row; shared by all keys and reset to 0 whenever a new
       * digit key is pressed.
       */
      private static int charIndex = 0;
      /**
       * Index of the last character in inputBuffer, so it is -1 for an empty buffer, which blocks
       * cycling and deleting.
       */
      private static int cursor;
      public static StringBuffer inputBuffer;
      /**
       * 0 or 1, selecting which name is shown and which score an answer adds to.
       */
      public static int currentPlayer = 0;
      public static int secondScore = 0;
      public static boolean twoPlayerMode;
      public static int firstScore = 0;
      public static String resultTitle;

      /**
       * Sets the active screen.
       */
      public static void setScreen(int screenIndex) {
         // Setting menuSetupPending makes the menu rebuild its rows on the next frame it is shown.
         currentScreen = screenIndex;
         menuSetupPending = true;
      }

      public static void handleScreen(Graphics graphics) {
         // Remembering subScreen before drawing lets a change made by the draw call itself raise
         // subScreenChanged, so setup runs on the next frame rather than mid-paint.
         previousSubScreen = subScreen;
         switch(currentScreen) {
         case 0:
            drawQuizScreen(graphics);
            break;
         case 1:
            drawMenu(graphics);
            break;
         }

         if (subScreen != previousSubScreen) {
            subScreenChanged = true;
         }

      }

      /**
       * On its first frame after setScreen(1) it builds and initialises the SongMenu rows. Later
       * frames draw the menu and act on the chosen row, and choosing row 0 or the menu finishing
       * both release its resources and return to screen 0.
       */
      private static void drawMenu(Graphics graphics) {
         if (menuSetupPending) {
            menuShown = true;
            SongMenu.buildRows();
            SongMenu.init(menuItems, 0, -1);
            menuSetupPending = false;
         }

         if (SongMenu.render(graphics)) {
            switch(SongMenu.selectedIndex) {
            case 0:
               menuShown = false;
               SongMenu.release();
               subScreenChanged = true;
               setScreen(0);
               break;
            case 1:
               MainCanvas.setScreen(11);
               break;
            case 2:
               MainCanvas.setScreen(13);
               break;
            case 3:
               MainCanvas.setScreen(8);
            }
         }

         // This key does not return at once; it sets SongMenu.state to 3, and the return happens
         // when SongMenu.finished is reported.
         if (MainCanvas.isKeyPressed(262144)) {
            SongMenu.state = 3;
         }

         if (SongMenu.finished) {
            menuShown = false;
            SongMenu.release();
            subScreenChanged = true;
            setScreen(0);
         }

         MainCanvas.drawSoftKeys(graphics, MainCanvas.texts[35], MainCanvas.texts[24]);
      }

      /**
       * Paints the different subscreens of screen 0.
       */
      private static void drawQuizScreen(Graphics graphics) {
         // Subscreen 0 is name entry, 1 covers the questions and results, and 2 shows resultTitle.
         switch(subScreen) {
         case 0:
            drawInputScreen(graphics);
            return;
         case 1:
            drawQuestionsAndResults(graphics);
            return;
         case 2:
            drawResultTitle(graphics);
         }
      }

      /**
       * Multi-tap text entry: a repeated key cycles the character under the cursor,
       * a new key appends one, key 1024 deletes.
       */
      private static void handleKeyInput(int maxLength) {
         // Only one edit happens per frame: for each digit in turn, a quick repeat of that key
         // is checked before a new press, and the first match returns.
         for(int key = 0; key <= 9; ++key) {
            // A repeat while text exists advances charIndex and overwrites the last character,
            // e.g. row 2 goes 'A' → 'B' → 'C' → '2' → 'a' and wraps after the last '2' back to
            // 'A'.
            if (MainCanvas.isKeyRepeated(1 << key) && cursor >= 0) {
               ++charIndex;
               if (charIndex >= keyChars[key].length) {
                  charIndex = 0;
               }

               inputBuffer.setCharAt(cursor, keyChars[key][charIndex]);
               return;
            }

            if (MainCanvas.isKeyPressed(1 << key)) {
               charIndex = 0;
               // Appends while fewer than maxLength characters exist; with maxLength 10, once
               // cursor reaches 9 a new key overwrites the tenth character instead of growing the
               // buffer.
               if (cursor < maxLength - 1) {
                  ++cursor;
                  inputBuffer.append(keyChars[key][charIndex]);
                  return;
               }

               inputBuffer.setCharAt(cursor, keyChars[key][charIndex]);
               return;
            }
         }

         if (MainCanvas.isKeyPressed(1024) && cursor >= 0) {
            // Removes the last character and moves cursor back; at cursor -1 nothing more can be
            // deleted.
            inputBuffer.deleteCharAt(cursor--);
         }

      }

      private static void drawInputScreen(Graphics graphics) {
         // Entry setup runs once per visit: a fresh empty buffer with cursor -1 and the marquee
         // restarted.
         if (subScreenChanged) {
            selectedOption = 0;
            SongMenu.release();
            inputBuffer = new StringBuffer();
            scrollOffset = 0;
            cursor = inputBuffer.length() - 1;
            subScreenChanged = false;
         }

         MainCanvas.drawQuizBackground(graphics);
         // texts[30] is the second player's prompt; texts[28] is shown in every other case.
         if (twoPlayerMode && currentPlayer != 0) {
            TextRenderer.drawWrapped(graphics, MainCanvas.texts[30], ScreenLayout.marginX >> 1, ScreenLayout.marginY >> 1, ScreenLayout.width - ScreenLayout.marginX, ScreenLayout.centerY - ScreenLayout.marginY, Graphics.HCENTER);
         } else {
            TextRenderer.drawWrapped(graphics, MainCanvas.texts[28], ScreenLayout.marginX >> 1, ScreenLayout.marginY >> 1, ScreenLayout.width - ScreenLayout.marginX, ScreenLayout.centerY - ScreenLayout.marginY, Graphics.HCENTER);
         }

         graphics.setColor(16688077);
         graphics.fillRoundRect((ScreenLayout.marginX >> 2) + 12, ScreenLayout.centerY - TextRenderer.lineHeights[TextRenderer.fontSizeIndex], ScreenLayout.width - (ScreenLayout.marginX >> 1) - 20, (TextRenderer.lineHeights[TextRenderer.fontSizeIndex] << 1) - 5, 15, 15);
         graphics.setColor(16764646);
         graphics.drawRoundRect((ScreenLayout.marginX >> 2) + 12, ScreenLayout.centerY - TextRenderer.lineHeights[TextRenderer.fontSizeIndex], ScreenLayout.width - (ScreenLayout.marginX >> 1) - 20, (TextRenderer.lineHeights[TextRenderer.fontSizeIndex] << 1) - 5, 15, 15);
         // The clip is 2 px narrower than the rounded box so typed text cannot paint over its
         // border.
         graphics.setClip((ScreenLayout.marginX >> 2) + 14, ScreenLayout.centerY - TextRenderer.lineHeights[TextRenderer.fontSizeIndex], ScreenLayout.width - (ScreenLayout.marginX >> 1) - 22, (TextRenderer.lineHeights[TextRenderer.fontSizeIndex] << 1) - 5);
         if (MainCanvas.firstName.equals("")) {
            // Text that fits is drawn from the box's left padding. Longer text is placed at the
            // box's right edge so the newest characters stay visible inside the clip.
            if (TextRenderer.getLineLength(inputBuffer.toString()) < ScreenLayout.width - (ScreenLayout.marginX >> 1) - 20 - 6) {
               TextRenderer.draw(graphics, inputBuffer.toString(), (ScreenLayout.marginX >> 2) + 12 + 3, ScreenLayout.centerY - 1, Graphics.LEFT | Graphics.VCENTER);
            } else {
               TextRenderer.draw(graphics, inputBuffer.toString(), (ScreenLayout.marginX >> 2) + 14 + (ScreenLayout.width - (ScreenLayout.marginX >> 1) - 24), ScreenLayout.centerY - 1, Graphics.RIGHT | Graphics.VCENTER);
            }
         } else if (TextRenderer.getLineLength(inputBuffer.toString()) < ScreenLayout.width - (ScreenLayout.marginX >> 1) - 20 - 6) {
            TextRenderer.draw(graphics, inputBuffer.toString(), (ScreenLayout.marginX >> 2) + 12 + 3, ScreenLayout.centerY - 1, Graphics.LEFT | Graphics.VCENTER);
         } else {
            TextRenderer.draw(graphics, inputBuffer.toString(), (ScreenLayout.marginX >> 2) + 14 + (ScreenLayout.width - (ScreenLayout.marginX >> 1) - 24), ScreenLayout.centerY - 1, Graphics.RIGHT | Graphics.VCENTER);
         }

         // The clip is restored to the whole screen before the marquee and soft keys are drawn.
         graphics.setClip(0, 0, ScreenLayout.width, ScreenLayout.height);
         handleKeyInput(10);
         TextRenderer.setStyle(0);
         graphics.setColor(16711680);
         graphics.fillRect(0, ScreenLayout.height - (ScreenLayout.height >> 2) - 7, ScreenLayout.width, TextRenderer.lineHeights[TextRenderer.fontSizeIndex]);
         // Marquee: scrollX moves one pixel left each frame as scrollOffset grows.
         int scrollX = ScreenLayout.centerX - scrollOffset;
         TextRenderer.draw(graphics, MainCanvas.texts[31], scrollX, ScreenLayout.height - (ScreenLayout.height >> 2), Graphics.LEFT | Graphics.VCENTER);
         // Once scrollX falls below minus the text width, scrollOffset becomes -centerX, so the
         // next frame starts at scrollX = 2 × centerX. For example, with centerX 120 and text 200
         // px wide, the reset comes when scrollOffset passes 320 and the text restarts from x 240.
         scrollOffset = TextRenderer.getLineLength(MainCanvas.texts[31]) * -1 > scrollX ? -ScreenLayout.centerX : scrollOffset + 1;
         MainCanvas.drawSoftKeys(graphics, inputBuffer.length() >= 1 ? MainCanvas.texts[32] : null, MainCanvas.texts[24]);
         // Either confirm key accepts the name only when the buffer is non-empty; the other key
         // backs out.
         if (!MainCanvas.isKeyPressed(131072) && !MainCanvas.isKeyPressed(65536)) {
            if (MainCanvas.isKeyPressed(262144)) {
               // With no first name stored and nothing typed it leaves for screen 7; otherwise it
               // drops both names and returns to the menu screen.
               if (MainCanvas.firstName.equals("") && inputBuffer.toString().equals("")) {
                  MainCanvas.setScreen(7);
               } else {
                  SongMenu.buildRows();
                  inputBuffer = null;
                  setScreen(1);
                  MainCanvas.firstName = "";
                  MainCanvas.secondName = "";
                  inputBuffer = null;
                  currentPlayer = 0;
               }
            }

         } else if (inputBuffer.length() >= 1) {
            // The first player's confirmation in two-player mode stays on subscreen 0 and resets
            // the buffer for the second name without raising subScreenChanged; every other
            // confirmation moves on to subscreen 1 with a 2000 timer.
            if (currentPlayer == 0) {
               MainCanvas.firstName = inputBuffer.toString();
               if (twoPlayerMode) {
                  currentPlayer = 1;
                  inputBuffer = new StringBuffer();
                  scrollOffset = 0;
                  cursor = inputBuffer.length() - 1;
                  return;
               }

               inputBuffer = null;
               ++subScreen;
               MainCanvas.setTimerDelay(2000);
               MainCanvas.startTimer();
            } else {
               MainCanvas.secondName = inputBuffer.toString();
               // currentPlayer returns to 0 so the first player answers first, unless the second
               // name came from the promptPending hand-over, where player 1 keeps playing.
               if (!MainCanvas.promptPending) {
                  currentPlayer = 0;
               }

               inputBuffer = null;
               ++subScreen;
               MainCanvas.promptPending = false;
               MainCanvas.setTimerDelay(2000);
               MainCanvas.startTimer();
            }

         }
      }

      private static void drawQuestionsAndResults(Graphics graphics) {
         // Has three branches: the two-player hand-over prompt, the screens after the last
         // question (questionIndex ≥ 10), and the question screen itself.
         if (MainCanvas.promptPending && twoPlayerMode) {
            MainCanvas.drawQuizBackground(graphics);
            TextRenderer.setStyle(1);
            TextRenderer.draw(graphics, MainCanvas.texts[19], ScreenLayout.width >> 1, (ScreenLayout.height >> 1) - TextRenderer.lineHeights[TextRenderer.fontSizeIndex] * 3, Graphics.HCENTER | Graphics.VCENTER);
            TextRenderer.setStyle(0);
            TextRenderer.drawWrapped(graphics, MainCanvas.texts[20] + " " + MainCanvas.firstName + " " + MainCanvas.texts[21], ScreenLayout.marginX - 20, 0, ScreenLayout.width - (ScreenLayout.marginX - 20 << 1), ScreenLayout.height, Graphics.HCENTER);
            MainCanvas.drawSoftKeys(graphics, MainCanvas.texts[60], MainCanvas.texts[61]);
            // Sends player 1 back to name entry; subScreenChanged makes drawInputScreen clear the
            // buffer on the next frame.
            if (MainCanvas.isKeyPressed(131072)) {
               subScreen = 0;
               subScreenChanged = true;
               currentPlayer = 1;
            }

            // Resets scores, names and progress but keeps twoPlayerMode set, then restarts at name
            // entry.
            if (MainCanvas.isKeyPressed(262144)) {
               firstScore = 0;
               secondScore = 0;
               currentPlayer = 0;
               questionIndex = 0;
               twoPlayerMode = true;
               MainCanvas.secondName = "";
               MainCanvas.firstName = "";
               subScreen = 0;
               subScreenChanged = true;
               MainCanvas.promptPending = false;
            }

         } else if (questionIndex + 1 > questionStringIds.length) {
            // Player 0 has finished in two-player mode, so this shows a hand-over to secondName;
            // confirming restarts the questions for player 1 after a 2000 timer.
            if (currentPlayer == 0 && twoPlayerMode) {
               MainCanvas.drawQuizBackground(graphics);
               TextRenderer.draw(graphics, MainCanvas.texts[38], ScreenLayout.width >> 1, (ScreenLayout.height >> 1) - 5, Graphics.HCENTER | Graphics.BOTTOM);
               TextRenderer.draw(graphics, MainCanvas.secondName, ScreenLayout.width >> 1, (ScreenLayout.height >> 1) + 10, Graphics.HCENTER | Graphics.TOP);
               if (MainCanvas.isKeyPressed(131072)) {
                  MainCanvas.setTimerDelay(2000);
                  MainCanvas.startTimer();
                  currentPlayer = 1;
                  questionIndex = 0;
               }

               MainCanvas.drawSoftKeys(graphics, "OK", null);
            } else {
               int percentage = 0;
               if (twoPlayerMode) {
                  // Two-player results score agreement rather than a total: scores 70 and 40 give
                  // 100 − 30 = 70, which falls in band 3.
                  percentage = 100 - Math.abs(firstScore - secondScore);
               } else {
                  percentage = firstScore;
               }

               int resultIndex = 0;
               // Scores only move in steps of 10 from 0, so the cases cover 0–100 and group them
               // into five bands; images 18 and 17 separate the two lower bands from the three
               // upper ones.
               switch(percentage) {
               case 0:
               case 10:
               case 20:
                  resultIndex = 0;
                  MainCanvas.loadImage(18);
                  graphics.drawImage(MainCanvas.images[18], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
                  break;
               case 30:
               case 40:
                  resultIndex = 1;
                  MainCanvas.loadImage(18);
                  graphics.drawImage(MainCanvas.images[18], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
                  break;
               case 50:
               case 60:
                  resultIndex = 2;
                  MainCanvas.loadImage(17);
                  graphics.drawImage(MainCanvas.images[17], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
                  break;
               case 70:
               case 80:
                  resultIndex = 3;
                  MainCanvas.loadImage(17);
                  graphics.drawImage(MainCanvas.images[17], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
                  break;
               case 90:
               case 100:
                  resultIndex = 4;
                  MainCanvas.loadImage(17);
                  graphics.drawImage(MainCanvas.images[17], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
               }

               String[] ranges = new String[]{"0% - 20%", "20% - 40%", "40% - 60%", "60% - 80%", "80% - 100%"};
               MainCanvas.loadImage(29 + resultIndex);
               graphics.drawImage(MainCanvas.images[29 + resultIndex], ScreenLayout.centerX, ScreenLayout.height - 20, Graphics.HCENTER | Graphics.BOTTOM);
               // Scales a y offset of 34 px on a 320-pixel-tall layout, e.g. a height of 240 gives
               // 8160 / 320 = 25.
               int textTop = 34 * ScreenLayout.height / 320;
               TextRenderer.draw(graphics, ranges[resultIndex], ScreenLayout.width >> 1, textTop, Graphics.HCENTER | Graphics.TOP);
               TextRenderer.setStyle(0);
               // The space left for the band's description between the title line and the band
               // image, which sits 20 px above the bottom, with 2 more px of margin.
               int textHeight = ScreenLayout.height - 22 - MainCanvas.images[29 + resultIndex].getHeight() - textTop - TextRenderer.lineHeights[TextRenderer.fontSizeIndex];
               TextRenderer.drawWrapped(graphics, MainCanvas.texts[49 + resultIndex], 25, textTop + TextRenderer.lineHeights[TextRenderer.fontSizeIndex], ScreenLayout.width - 50, textHeight, Graphics.HCENTER);
               if (twoPlayerMode) {
                  MainCanvas.drawSoftKeys(graphics, MainCanvas.texts[32], null);
               } else {
                  MainCanvas.drawSoftKeys(graphics, MainCanvas.texts[33], MainCanvas.texts[34]);
               }

               if (MainCanvas.isKeyPressed(131072)) {
                  // Only single-player results are saved: the old store is deleted, then recreated
                  // holding the name as one record and the score as a decimal string in a second.
                  if (!twoPlayerMode) {
                     try {
                        RecordStore.deleteRecordStore(MainCanvas.resultStoreName);
                     } catch (Exception ignored) {
                     }

                     RecordStore store = null;
                     try {
                        store = RecordStore.openRecordStore(MainCanvas.resultStoreName, true);
                        byte[] nameBytes = MainCanvas.firstName.getBytes();
                        byte[] scoreBytes = Integer.toString(firstScore).getBytes();
                        store.addRecord(nameBytes, 0, MainCanvas.firstName.length());
                        store.addRecord(scoreBytes, 0, Integer.toString(firstScore).length());
                        store.closeRecordStore();
                     } catch (RecordStoreException ex) {
                        ex.printStackTrace();
                        if (store != null) {
                           try {
                              store.closeRecordStore();
                           } catch (RecordStoreException ignored) {
                           }
                        }
                     }
                  }

                  // Confirming and backing out both clear all quiz state and go to screen 7; they
                  // differ only in the save above.
                  firstScore = 0;
                  secondScore = 0;
                  questionIndex = 0;
                  twoPlayerMode = false;
                  currentPlayer = 0;
                  MainCanvas.secondName = "";
                  MainCanvas.firstName = "";
                  MainCanvas.setScreen(7);
               }

               if (MainCanvas.isKeyPressed(262144)) {
                  firstScore = 0;
                  secondScore = 0;
                  questionIndex = 0;
                  twoPlayerMode = false;
                  currentPlayer = 0;
                  MainCanvas.secondName = "";
                  MainCanvas.firstName = "";
                  MainCanvas.setScreen(7);
               }

            }
         } else {
            MainCanvas.drawQuizBackground(graphics);
            // Image questionIndex + 19 and answer strings 54 + 2·questionIndex and the next one
            // belong to each question, e.g. question 3 uses image 22 and strings 60 and 61.
            MainCanvas.loadImage(questionIndex + 19);
            graphics.drawImage(MainCanvas.images[questionIndex + 19], ScreenLayout.centerX, ScreenLayout.centerY - 5, Graphics.HCENTER | Graphics.TOP);
            TextRenderer.draw(graphics, currentPlayer == 0 ? MainCanvas.firstName : MainCanvas.secondName, ScreenLayout.width >> 1, 34 * ScreenLayout.height / 320, Graphics.HCENTER | Graphics.TOP);
            TextRenderer.setStyle(0);
            TextRenderer.drawWrapped(graphics, MainCanvas.texts[questionStringIds[questionIndex]], 22, 34 * ScreenLayout.height / 320 + TextRenderer.lineHeights[TextRenderer.fontSizeIndex], ScreenLayout.width - 44, ScreenLayout.centerY - 30 * ScreenLayout.height / 320 - TextRenderer.lineHeights[TextRenderer.fontSizeIndex] - TextRenderer.lineHeights[TextRenderer.fontSizeIndex], Graphics.HCENTER);
            // The answer buttons and their keys wait until the 2000 timer started by the previous
            // step runs out, so a held key cannot answer the next question straight away.
            if (MainCanvas.isTimerDone()) {
               drawAnswerButtons(graphics, MainCanvas.texts[54 + questionIndex * 2], MainCanvas.texts[54 + questionIndex * 2 + 1]);
               if (MainCanvas.isKeyPressed(196640)) {
                  // Only option 0 scores, 10 points for the current player; either answer moves on
                  // and restarts the timer.
                  if (selectedOption == 0) {
                     if (currentPlayer == 0) {
                        firstScore += 10;
                     } else {
                        secondScore += 10;
                     }

                     selectedOption = 0;
                     ++questionIndex;
                  } else {
                     selectedOption = 0;
                     ++questionIndex;
                  }

                  MainCanvas.setTimerDelay(2000);
                  MainCanvas.startTimer();
               }

               if (MainCanvas.isKeyPressed(8448) || MainCanvas.isKeyPressed(4100)) {
                  // With two options, any of the navigation keys flips the selection between 0 and
                  // 1.
                  selectedOption = (selectedOption + 1) % 2;
               }

               MainCanvas.drawSoftKeys(graphics, "OK", null);
            }

         }
      }

      /**
       * Draws the two answer buttons, highlighting the selected one.
       */
      private static void drawAnswerButtons(Graphics graphics, String first, String second) {
         Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
         graphics.setFont(font);
         String[] labels = new String[]{first, second};
         // Buttons are as tall as the font and stacked with 5 px gaps from just below the centre
         // line. Their x and width span width/6 − 10 to 5·width/6 + 10, e.g. 30 to 210 on a
         // 240-pixel screen.
         int y = ScreenLayout.centerY + 10;

         for(int option = 0; option < 2; ++option) {
            if (selectedOption == option) {
               graphics.setColor(15658734);
               graphics.fillRoundRect(ScreenLayout.width / 6 - 10, y, ScreenLayout.width / 3 * 2 + 20, font.getHeight(), 15, 15);
               graphics.setColor(0);
               graphics.drawRoundRect(ScreenLayout.width / 6 - 10, y, ScreenLayout.width / 3 * 2 + 20, font.getHeight(), 15, 15);
            } else {
               graphics.setColor(13421772);
               graphics.fillRoundRect(ScreenLayout.width / 6 - 10, y, ScreenLayout.width / 3 * 2 + 20, font.getHeight(), 15, 15);
               graphics.setColor(0);
               graphics.drawRoundRect(ScreenLayout.width / 6 - 10, y, ScreenLayout.width / 3 * 2 + 20, font.getHeight(), 15, 15);
            }

            graphics.setColor(0);
            // Each label is centred across the button and starts at its top edge.
            graphics.drawString(labels[option], ScreenLayout.centerX, y, Graphics.HCENTER | Graphics.TOP);
            y += font.getHeight() + 5;
         }

      }

      private static void drawResultTitle(Graphics graphics) {
         // Image 17 is loaded once on entry; confirming unloads it again before leaving for screen
         // 7.
         if (subScreenChanged) {
            MainCanvas.loadImage(17);
            subScreenChanged = false;
         }

         graphics.drawImage(MainCanvas.images[17], ScreenLayout.centerX, ScreenLayout.centerY, Graphics.HCENTER | Graphics.VCENTER);
         TextRenderer.setStyle(1);
         TextRenderer.draw(graphics, resultTitle, ScreenLayout.centerX, ScreenLayout.centerY - 21 - 18, Graphics.HCENTER | Graphics.BOTTOM);
         TextRenderer.setStyle(0);
         MainCanvas.drawSoftKeys(graphics, MainCanvas.texts[35], null);
         if (MainCanvas.isKeyPressed(196640)) {
            MainCanvas.unloadImage(17);
            SongMenu.buildRows();
            MainCanvas.setScreen(7);
         }

      }
}

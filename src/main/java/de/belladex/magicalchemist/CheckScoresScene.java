/*
 * Shows the player's final score, finds its place in the local high-score list and asks a server
 * for ranks before offering to save the score under a player name. activate computes localRank and
 * calls requestRank; for scores of 1000 or more, positionCallback parses the reply into four ranks
 * and calls showResult on the app thread. showResult either shows the name box and save button or
 * the yes/no continue prompt. Save writes the local entry and calls submitScore, whose reply
 * through submitCallback leads to showContinuePrompt or showError. The state field, shared by the
 * button listeners and the delayed runnables, decides what yes, no and goBack do next.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class CheckScoresScene extends SceneScreen {
	/**
	 * Score being ranked; it is static and is read by activate, requestRank, submitScore and the
	 * save listener.
	 */
	static int score;

	ScoreState state;
	/**
	 * 1-based position the score would take in the local list, or -1 when it places nowhere or has
	 * already been saved.
	 */
	int localRank;

	/**
	 * Server ranks; -1 means the rank is not shown, and requestRank resets all four to -1 before
	 * each request.
	 */
	int countryRank;
	int globalRank;
	int globalVersionRank;
	int countryVersionRank;
	private EmitterActor highscoreEffect;
	com.badlogic.gdx.f.a.e yesButton;
	com.badlogic.gdx.f.a.e noButton;
	com.badlogic.gdx.f.a.e saveButton;
	private com.badlogic.gdx.f.a.b.i messageLabel;
	private com.badlogic.gdx.f.a.e nameBox;
	private com.badlogic.gdx.f.a.e nameField;
	final com.badlogic.gdx.f.a.b.l scrollPane;

	/**
	 * Handler for the requestRank reply: the no-argument and Throwable overrides both lead to the
	 * error path, and only the override that receives a reply object parses text.
	 */
	private com.badlogic.gdx.l.c positionCallback = new com.badlogic.gdx.l.c() {
		@Override
		public final void a() {
			processHttpResponse(null);
		}

		@Override
		public final void a(com.badlogic.gdx.l.b b1) {
			String s = b1.a();
			processHttpResponse(s);
		}

		@Override
		public final void a(Throwable e1) {
			processHttpResponse(null);
		}

		private void processHttpResponse(String response) {
			// Work is posted to the app thread through postRunnable because it changes scene
			// fields and UI actors.
			Gdx.app.postRunnable(new Runnable() {
				public final void run() {
					if (response == null) {
						showError("");
						return;
					}
					// response format: global#country#globalVersion#countryVersion
					final String[] split = response.split("#");
					// Fewer than four fields or a non-number field throws, and the generic error
					// is shown with any ranks parsed so far kept; for example, "12#3#x#1" sets
					// globalRank 12 and countryRank 3, then fails.
					try {
						globalRank = Integer.parseInt(split[0]);
						countryRank = Integer.parseInt(split[1]);
						globalVersionRank = Integer.parseInt(split[2]);
						countryVersionRank = Integer.parseInt(split[3]);
					} catch (final Exception e1) {
						showError("");
						return;
					}
					showResult();
				}
			});
		}
	};
	/**
	 * Handler for the submitScore reply; only the exact text "ok" counts as success and calls
	 * showContinuePrompt(true), while any other text is passed to showError as its code.
	 */
	private com.badlogic.gdx.l.c submitCallback = new com.badlogic.gdx.l.c() {
		@Override
		public final void a() {
			processHttpResponse(null);
		}

		@Override
		public final void a(com.badlogic.gdx.l.b b1) {
			final String s = b1.a();
			processHttpResponse(s);
		}

		@Override
		public final void a(Throwable e1) {
			Gdx.app.log("::::", "::::failed" + e1);
			processHttpResponse(null);
		}

		private void processHttpResponse(String response) {
			Gdx.app.log("::::", "::::processHttpResponse1: " + response);
			Gdx.app.postRunnable(new Runnable() {
				public final void run() {
					Gdx.app.log("::::", "::::processHttpResponse: " + response);
					if (response == null) {
						showError("");
						return;
					}
					if (response.equals("ok")) {
						showContinuePrompt(true);
						return;
					}
					showError(response);
				}
			});
		}
	};
	private com.badlogic.gdx.l.a request = null;
	/**
	 * Receives the text typed into the input dialog that nameBox opens; it stores the sanitized
	 * name even when that name is rejected, and accepts 1 to 20 characters that differ from the
	 * "enter_name" prompt text.
	 */
	private com.badlogic.gdx.g.b nameListener = new com.badlogic.gdx.g.b() {
		@Override
		public final void a(final String s) {
			Gdx.app.postRunnable(new Runnable() {
				public final void run() {
					// The dialog can answer after the player has left this scene, so the result is
					// dropped then.
					if (scene != SceneType.SCENE_CHECKSCORES) {
						return;
					}
					final String sanitizeName = sanitizeName(s);
					game.settings.playerName = sanitizeName;
					if (sanitizeName.length() == 0 || sanitizeName.length() > 20
							|| sanitizeName.equals(game.strings.get("enter_name"))) {
						showError("noname");
						return;
					}
					showResult();
				}
			});
		}
	};

	CheckScoresScene(final AbstractGame owner) {
		super(owner, SceneType.SCENE_CHECKSCORES);
		game.assets.session.attachToScene(this);
		final b_2 header = game.uiFactory.createActor();
		this.highscoreEffect = game.uiFactory.createHighscoreEmitter();
		this.stage.a((b_2) game.uiFactory.createMenuBackground());
		this.stage.a(this.highscoreEffect);
		this.stage.a(header);
		this.addMenuButton();
		// Yes is centred at a quarter and No at three quarters of menuButton.h_3; for example, h_3
		// = 400 gives halfWidth 200, so Yes is centred at 100 and No at 300.
		final float halfWidth = this.menuButton.h_3 / 2.0F;
		this.yesButton = game.uiFactory.createLabelButton(game.strings.get("yes"));
		this.yesButton.a(0.5F * halfWidth - this.yesButton.j / 2.0F, this.menuButton.i_2);
		// Both buttons are turned off first. In AWAITING_CONTINUE, Yes confirms and leaves;
		// otherwise it follows an error and retries after 2 seconds, calling submitScore if the
		// failed step was SUBMITTING and requestRank otherwise.
		this.yesButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				yesButton.a(false);
				noButton.a(false);
				if (state == ScoreState.AWAITING_CONTINUE) {
					state = ScoreState.CONFIRMED;
					goBack();
				} else {
					showPleaseWait();
					stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(2.0F),
							com.badlogic.gdx.f.a.a.a.a(new Runnable() {
								public final void run() {
									if (state == ScoreState.SUBMITTING) {
										submitScore();
									} else {
										requestRank();
									}
								}
							})));
				}
				return true;
			}
		});
		this.noButton = game.uiFactory.createLabelButton(game.strings.get("no"));
		this.noButton.a(halfWidth * 1.5F - this.noButton.j / 2.0F, this.yesButton.i_2);
		this.noButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				yesButton.a(false);
				noButton.a(false);
				// AWAITING_CONTINUE goes to the highscore scene, a failed rank request shows the
				// result without server ranks, and a failed submission skips straight to the
				// continue prompt.
				switch (state) {
					case AWAITING_CONTINUE: {
						state = ScoreState.RETRY;
						goBack();
						break;
					}
					case REQUESTING: {
						state = ScoreState.SHOWING_RESULT;
						showResult();
						break;
					}
					default: {
						state = ScoreState.SHOWING_RESULT;
						showContinuePrompt(false);
						break;
					}
				}
				return true;
			}
		});
		this.saveButton = game.uiFactory.createLabelButton(game.strings.get("save"));
		this.saveButton.a(game.width / 2.0F - this.saveButton.j / 2.0F, this.noButton.i_2);
		this.saveButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				saveButton.a(false);
				showPleaseWait();
				setMessage("");
				// Resetting localRank to -1 first means a second save does not write the local
				// entry again.
				if (CheckScoresScene.this.localRank != -1) {
					CheckScoresScene.this.localRank = -1;
					final HighScores highScores = CheckScoresScene.this.game.settings.scoreStore;
					// replace the lowest local entry with the new score
					highScores.scores.a(highScores.scores.b - 1).set(highScores.game.settings.playerName, score);
					highScores.scores.f();
				}
				// SHOWING_RESULT is set only by the No button after a failure, so there is nothing
				// to submit to the server.
				if (state == ScoreState.SHOWING_RESULT) {
					showContinuePrompt(false);
				} else {
					submitScore();
				}
				return true;
			}
		});
		this.yesButton.a(false);
		this.noButton.a(false);
		this.saveButton.a(false);
		this.stage.a(this.yesButton);
		this.stage.a(this.noButton);
		this.stage.a(this.saveButton);
		final float n = game.unitSize * 2.5f / game.assets.clearFont.a.a.h;
		this.messageLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("please_wait"), game.assets.clearFont);
		this.messageLabel.k();
		this.messageLabel.d(game.width - game.unitSize * 2.0f);
		this.messageLabel.h(n);
		this.messageLabel.e(1);
		(this.nameBox = new com.badlogic.gdx.f.a.e()).c(game.shortSide / 1.5f, game.unitSize * 3.0f);
		this.nameBox.a(game.width / 2.0f - this.nameBox.j / 2.0f, game.bottomPadding);
		this.nameBox.a(false);
		this.nameBox.t = false;
		this.nameBox.e = com.badlogic.gdx.f.a.i.a;
		this.nameBox.a(new com.badlogic.gdx.f.a.g() {
			public final boolean a(final com.badlogic.gdx.f.a.f f, final float n, final float n2, final int n3,
					final int n4) {
				final String value = game.strings.get("score_name");
				final String playerName = game.settings.playerName;
				// On desktop a fixed name is set and the result is redrawn at once; elsewhere a
				// text input opens with the current name, and its answer goes to nameListener.
				if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.a.Desktop) {
					game.settings.playerName = "Tester\ud83d\ude0d";
					showResult();
				} else {
					com.badlogic.gdx.Gdx.input.a(nameListener, value, playerName, "");
				}
				return true;
			}
		});
		// Border thickness is 2 for the "std" resolution assets and 1 otherwise.
		final int n2 = game.resolutionSuffix.contains("std") ? 2 : 1;
		final com.badlogic.gdx.f.a.b.f f = new com.badlogic.gdx.f.a.b.f(
				new com.badlogic.gdx.f.a.c.j(new com.badlogic.gdx.graphics.g2d.f(game.assets.getRegion("border_white"), n2, n2, n2, n2)));
		// The frame reaches half a unit past the name box on each side.
		f.a(-game.unitSize / 2.0f, 0.0f, this.nameBox.j + game.unitSize, this.nameBox.k_2);
		(this.nameField = new com.badlogic.gdx.f.a.e()).c(this.nameBox.j, game.unitSize * 2.0f);
		this.nameBox.c(f);
		this.nameBox.c(this.nameField);
		final a_2<b_2> list = new a_2<b_2>(2);
		list.a(this.messageLabel);
		list.a(this.nameBox);
		// The scroll area starts above the bottom button row (theme.unit + bottomPadding) and ends
		// one unit below the header.
		this.scrollPane = game.uiFactory.createScrollViewWithOptions(game.unitSize / 2.0f, game.theme.unit + game.bottomPadding,
				game.shortSide - game.unitSize,
				header.i_2 - game.unitSize - game.theme.unit - game.bottomPadding, list, this.stage, true, false);
		((com.badlogic.gdx.f.a.b.q) this.scrollPane.u).D.a(0).a(1).a(this.messageLabel.j);
		((com.badlogic.gdx.f.a.b.q) this.scrollPane.u).D.a(1).a(1);
		this.setMessage(game.strings.get("please_wait"));
	}

	@Override
	final void activate() {
		super.activate();
		this.highscoreEffect.a(true);
		this.highscoreEffect.restart();
		final HighScores highScores = this.game.settings.scoreStore;
		// local rank is the position of the first lower entry, -1 if none
		int n = 0;
		int rank;
		while (true) {
			if (n >= highScores.scores.b) {
				rank = -1;
				break;
			}
			if (score > highScores.scores.a((n)).score) {
				rank = n + 1;
				break;
			}
			++n;
		}
		this.localRank = rank;
		this.requestRank();
	}

	final void setMessage(final String s) {
		// Every message change hides the name box, so callers that need it must show it again
		// after this call.
		this.nameBox.a(false);
		this.messageLabel.a(s);
		this.messageLabel.e(this.messageLabel.o());
	}

	final void showPleaseWait() {
		this.setMessage("\n\n" + this.game.strings.get("please_wait"));
	}

	@Override
	final void goBack() {
		// Any pending request is handed to Gdx.net before the scene changes, so its reply is not
		// processed in another scene.
		if (this.request != null) {
			Gdx.net.a(this.request);
		}
		// The stored level style is restored once and then cleared to -1.
		if (this.game.lastStyle != -1) {
			this.game.assets.setLevel(this.game.lastStyle);
			this.game.lastStyle = -1;
		}
		switch (this.state) {
			case CONFIRMED: {
				this.app.fadeOut(SceneType.SCENE_GAME);
				break;
			}
			case RETRY: {
				this.app.fadeOut(SceneType.SCENE_HIGHSCORE);
				break;
			}
			default: {
				super.goBack();
				break;
			}
		}
	}

	final void showContinuePrompt(final boolean b) {
		// Nothing is scheduled once the scene is exiting. Otherwise the prompt appears after 2
		// seconds following a successful submission, or 0.5 seconds in the other cases.
		if (this.exiting) {
			return;
		}
		this.showPleaseWait();
		this.stage.a(com.badlogic.gdx.f.a.a.a.a(b ? 2.0f : 0.5f, com.badlogic.gdx.f.a.a.a.a(new Runnable() {
			public final void run() {
				String string = "";
				// State is still SUBMITTING only after a successful submission, so only then is
				// the online hint added.
				if (state == ScoreState.SUBMITTING) {
					string = string + game.strings.get("online_hint");
				}
				state = ScoreState.AWAITING_CONTINUE;
				yesButton.a(true);
				noButton.a(true);
				setMessage(string + "\n\n" + game.strings.get("continue_game"));
			}
		})));
	}

	final void requestRank() {
		this.showPleaseWait();
		this.state = ScoreState.REQUESTING;
		this.countryRank = -1;
		this.globalRank = -1;
		this.globalVersionRank = -1;
		this.countryVersionRank = -1;
		// Scores below 1000 get no server request; for example, 999 goes straight to showResult
		// with only the local rank available.
		if (CheckScoresScene.score < 1000) {
			this.showResult();
			return;
		}
		final String string = Integer.toString(CheckScoresScene.score);
		final String language = this.game.settings.language;
		final String platformCode = platformCode();
		(this.request = new com.badlogic.gdx.l.a("POST")).b = "https://scores.example/pointsv3/score-get-position.php";
		this.request.e = "a=" + string + "&l=" + language + "&v=" + platformCode;
		this.request.a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		this.request.d = 10000;
		Gdx.net.a(this.request, this.positionCallback);
	}

	final void showResult() {
		// The text is built as the points line, a heading if any rank exists, then the local and
		// version ranks, then a second heading followed by the country and global ranks.
		String string = this.game.strings.get("score_noposition").replace("$POINTS$", Game2.formatNumber(CheckScoresScene.score)) + "\n\n";
		if (this.localRank != -1 || this.countryRank != -1 || this.globalRank != -1 || this.countryVersionRank != -1 || this.globalVersionRank != -1) {
			string = string + this.game.strings.get("score_base") + "\n";
		}
		if (this.localRank != -1) {
			string = string + this.game.strings.get("score_rank_local").replace("$POSITION$", Game2.formatNumber(this.localRank)) + "\n";
		}
		if (this.countryVersionRank != -1) {
			string = string + this.game.strings.get("score_rank_country_version").replace("$POSITION$", String.valueOf(this.countryVersionRank)) + "\n";
		}
		if (this.globalVersionRank != -1) {
			string = string + this.game.strings.get("score_rank_global_version").replace("$POSITION$", String.valueOf(this.globalVersionRank)) + "\n";
		}
		if (this.countryRank != -1 || this.globalRank != -1) {
			string = string + "\n" + this.game.strings.get("score_base_universal") + "\n";
		}
		if (this.countryRank != -1) {
			string = string + this.game.strings.get("score_rank_country").replace("$POSITION$", Game2.formatNumber(this.countryRank)) + "\n";
		}
		if (this.globalRank != -1) {
			string = string + this.game.strings.get("score_rank_global").replace("$POSITION$", Game2.formatNumber(this.globalRank)) + "\n";
		}
		boolean b = false;
		// With no rank at all, no name is needed, and the yes/no continue prompt is shown instead.
		if (this.localRank == -1 && this.countryRank == -1 && this.globalRank == -1 && this.countryVersionRank == -1 && this.globalVersionRank == -1) {
			string = string + "\n" + this.game.strings.get("continue_game");
			this.state = ScoreState.AWAITING_CONTINUE;
			this.yesButton.a(true);
			this.noButton.a(true);
		} else {
			this.game.settings.playerName = sanitizeName(this.game.settings.playerName);
			b = true;
			// An empty name leaves the save button off until a name arrives through nameListener,
			// which calls showResult again.
			if (this.game.settings.playerName.isEmpty()) {
				string = string + "\n" + this.game.strings.get("enter_name");
				this.saveButton.a(false);
			} else {
				string = string + "\n" + this.game.strings.get("current_name");
				this.saveButton.a(true);
			}
		}
		this.setMessage(string);
		// The name box is shown after setMessage, because setMessage hides it.
		if (b) {
			this.showNameInput();
			this.nameBox.a(true);
		}
	}

	final void showNameInput() {
		this.game.menus.buildInto(this.nameField, this.game.settings.playerName, this.messageLabel.n);
	}

	/**
	 * Removes every occurrence of eight characters and keeps all others, including non-ASCII ones;
	 * for example, "a#b:c" becomes "abc".
	 */
	static String sanitizeName(String replace) {
		replace = replace.replace(":", "");
		replace = replace.replace("#", "");
		replace = replace.replace("$", "");
		replace = replace.replace("\u00a7", "");
		replace = replace.replace("<", "");
		replace = replace.replace(">", "");
		replace = replace.replace("|", "");
		replace = replace.replace("\\", "");
		return replace;
	}

	static String platformCode() {
		String string = "10";
		// platformId values 2 to 5 map to "11" to "14"; any other id gives "10".
		switch (AbstractGame.platformId) {
			case 2: {
				string = "11";
				break;
			}
			case 3: {
				string = "12";
				break;
			}
			case 4: {
				string = "13";
				break;
			}
			case 5: {
				string = "14";
				break;
			}
		}
		return string;
	}

	private void submitScore() {
		this.showPleaseWait();
		// Without any server rank, submission is skipped and the continue prompt follows.
		if (this.countryRank == -1 && this.globalRank == -1 && this.countryVersionRank == -1 && this.globalVersionRank == -1) {
			this.showContinuePrompt(false);
			return;
		}
		this.setMessage("");
		this.state = ScoreState.SUBMITTING;
		final String string = Integer.toString(CheckScoresScene.score);
		// The request carries an MD5 checksum of the score string with a fixed suffix, the
		// URL-encoded name, the language, a platform letter, the platform code and the four server
		// ranks.
		final String md5 = Game2.md5(string + "et");
		String playerName = this.game.settings.playerName;
		try {
			playerName = URLEncoder.encode(playerName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		final String language = this.game.settings.language;
		final String platformCode = platformCode();
		final String string2 = Integer.toString(this.globalRank);
		final String string3 = Integer.toString(this.countryRank);
		final String string4 = Integer.toString(this.globalVersionRank);
		final String string5 = Integer.toString(this.countryVersionRank);
		// The letter is "a" on Android, "i" on iOS and "b" on any other platform.
		String s = "b";
		if (Gdx.app.getType() == Application.a.Android) {
			s = "a";
		} else if (Gdx.app.getType() == Application.a.iOS) {
			s = "i";
		}
		this.request = new com.badlogic.gdx.l.a("POST");
		this.request.b = "https://scores.example/pointsv3/set_score.php";
		this.request.e = "a=" + string + "&b=" + md5 + "&d=" + playerName + "&l=" + language + "&s=" + s
				+ "&v=" + platformCode + "&p=" + string2 + "&pc=" + string3 + "&pv=" + string4
				+ "&pcv=" + string5;
		this.request.a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		this.request.d = 10000;
		Gdx.net.a(this.request, this.submitCallback);
	}

	private void showError(final String s) {
		// The "noname" code, from nameListener or the server, keeps only ASCII letters and digits
		// and cuts the name to 20 characters; for example, "Ana Lee!" becomes "AnaLee". The yes/no
		// buttons stay off so the player can edit the name.
		if (s.equals("noname")) {
			this.game.settings.playerName = this.game.settings.playerName.replaceAll("[^0-9a-zA-Z]", "");
			if (this.game.settings.playerName.length() > 20)
				this.game.settings.playerName = this.game.settings.playerName.substring(0, 20);
			this.showNameInput();
			this.game.assets.session.showMessage(this.game.strings.get("error_name"), true);
			return;
		}
		// "nok" shows the data error; any other code, including the empty one, shows the score
		// error, and yes/no then offers a retry.
		if (s.equals("nok")) {
			this.setMessage(this.game.strings.get("load_error_data"));
		} else {
			this.setMessage(this.game.strings.get("load_error_score"));
		}
		this.yesButton.a(true);
		this.noButton.a(true);
	}

	/**
	 * States read by the buttons, goBack and the delayed runnables: REQUESTING and SUBMITTING mark
	 * the step in progress or the one that failed, and RETRY and CONFIRMED choose where goBack
	 * fades to.
	 */
	enum ScoreState {
		REQUESTING, SUBMITTING, AWAITING_CONTINUE, SHOWING_RESULT, RETRY, CONFIRMED;
	}
}

English

Español
Français
Italiano
Português

Oui
Non
Test de couple
Test individuel
Options
Crédits
Site web
Aide
Chargement...
Appuyez sur une touche
Haut/Bas : bouger. Feu ou 5 : choisir. Touche gauche : sélectionner. Touche droite : retour. Dans le test, les chiffres écrivent votre nom et * efface.
Amour Haine. Conception, code, graphismes et musique : l'équipe d'Amour Haine.
Résultat enregistré
Il y a un résultat enregistré de
- répondre comme partenaire et comparer ?


Retour
Son
Langue

Écrivez votre nom

Partenaire, écrivez votre nom
Les chiffres écrivent des lettres, * efface
Continuer
Enregistrer
Quitter
Sélectionner
Instructions
Écrivez votre nom, puis répondez à dix questions. Chaque réponse tendre ajoute 10 %. Dans le test de couple, les deux répondent et le résultat montre votre accord.
C'est maintenant le tour de
Votre partenaire est en retard au rendez-vous. Que faites-vous ?
Quel est votre samedi soir idéal ?
Votre partenaire ronfle toute la nuit. Vous...
Pardonneriez-vous un anniversaire oublié ?
Votre partenaire veut revoir le même film.
La famille de votre partenaire vient déjeuner.
Votre partenaire chante sous la douche chaque matin.
Que pensez-vous des surprises ?
Votre partenaire laisse ses vêtements par terre.
Un message arrive à trois heures du matin.
Haine pure ! Ça fait des étincelles, mais pas les bonnes.
Plus de haine que d'amour. Un peu de patience aiderait.
Amour et haine en équilibre : une romance orageuse.
Beaucoup d'amour, avec quelques disputes.
Le grand amour ! Rien ne peut vous séparer.
Attendre calmement
Partir fâché
Dîner à deux
Sortir seul
Le serrer plus fort
Le mettre dehors
Oui
Non
Faire du pop-corn
Changer de chaîne
Cuisiner pour tous
Fuir au travail
Chanter aussi
Se boucher les oreilles
Je les adore
Je les déteste
Les ramasser
Les jeter
Répondre tendrement
Éteindre le téléphone

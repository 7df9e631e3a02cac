English

Español
Français
Italiano
Português

On
Off
Couple test
Single test
Options
Credits
Website
Help
Loading...
Press any key
Up/Down: move. Fire or 5: choose. Left key: select. Right key: back. In the test the digits type your name and * deletes.
Love Hate. Design, code, art and music: the Love Hate team.
Saved result
There is a saved result of
- answer as the partner and compare?


Back
Sound
Language

Write your name

Partner, write your name
Digits type letters, * deletes
Continue
Save
Exit
Select
Instructions
Type your name, then answer ten questions. Each loving answer adds 10%. In the couple test both answer and the result shows how much you agree.
Now it is the turn of
Your partner is late for your date. What do you do?
What is your ideal Saturday night?
Your partner snores all night long. You...
Would you forgive a forgotten birthday?
Your partner wants to see the same film again.
Your partner's family comes for lunch.
Your partner sings in the shower every morning.
What do you think of surprises?
Your partner leaves clothes on the floor.
A message arrives at three in the morning.
Pure hate! Sparks fly, but not the good kind.
More hate than love. A little patience would help.
Love and hate in balance: a stormy romance.
Lots of love, with the odd quarrel.
True love! Nothing can come between you.
Wait patiently
Leave angry
Dinner for two
Out alone
Hug them tighter
Kick them out
Yes
No
Make popcorn
Change channel
Cook for everyone
Hide at work
Sing along
Cover your ears
I love them
I hate them
Pick them up
Throw them out
Reply sweetly
Turn off the phone

<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>邀请好友</title></head>
<body><h3>邀请好友</h3><p>Invite-friends page of the backend stand-in.</p></body></html>

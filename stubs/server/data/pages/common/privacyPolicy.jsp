<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>隐私政策</title></head>
<body><h3>隐私政策</h3><p>Privacy policy page of the backend stand-in.</p></body></html>
